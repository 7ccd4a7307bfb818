// Stand-in for the engine's sequence modifier: runs its modifiers one after another.
package animations;

public final class SequenceAnimation extends Animation {
    public final Animation[] animations;
    public int index;

    public SequenceAnimation(Animation... animations) {
        this.animations = animations;
    }

    @Override
    public float advance(float seconds, Object item) {
        float left = seconds;
        while (!finished && left > 0) {
            Animation current = animations[index];
            left -= current.advance(left, item);
            if (!current.finished) {
                break;
            }
            if (++index == animations.length) {
                finished = true;
                onEnd(item);
            }
        }
        return seconds - left;
    }

    @Override
    public void reset() {
        super.reset();
        index = 0;
        for (Animation animation : animations) {
            animation.reset();
        }
    }
}
