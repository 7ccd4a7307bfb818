// Stand-in for the engine's parallel modifier: runs its modifiers together and ends when all have ended.
package animations;

public final class ParallelAnimation extends Animation {
    public final Animation[] animations;

    public ParallelAnimation(Animation... animations) {
        this.animations = animations;
    }

    @Override
    public float advance(float seconds, Object item) {
        if (finished) {
            return 0;
        }
        float used = 0;
        boolean allFinished = true;
        for (Animation animation : animations) {
            if (!animation.finished) {
                used = Math.max(used, animation.advance(seconds, item));
            }
            allFinished &= animation.finished;
        }
        if (allFinished) {
            finished = true;
            onEnd(item);
        }
        return used;
    }

    @Override
    public void reset() {
        super.reset();
        for (Animation animation : animations) {
            animation.reset();
        }
    }
}
