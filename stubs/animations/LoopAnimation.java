// Stand-in for the engine's loop modifier: restarts its modifier each time it ends, forever.
package animations;

public final class LoopAnimation extends Animation {
    public final Animation animation;

    /**
     * Never finishes, since there is no loop count, which the engine's loop modifier also accepts.
     */
    public LoopAnimation(Animation animation) {
        this.animation = animation;
    }

    @Override
    public float advance(float seconds, Object item) {
        float left = seconds;
        while (left > 0) {
            float used = animation.advance(left, item);
            left -= used;
            if (!animation.finished) {
                break;
            }
            animation.reset();
            if (used == 0) {
                break;
            }
        }
        return seconds - left;
    }

    @Override
    public void reset() {
        super.reset();
        animation.reset();
    }
}
