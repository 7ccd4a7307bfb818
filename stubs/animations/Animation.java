// Stand-in for the engine's base modifier: advances with elapsed seconds and tells its listener when it starts and ends.
package animations;

import modifiers.ModifierListener;
import tweening.Tween;

public abstract class Animation implements Tween {
    public boolean finished;
    public boolean started;
    public float secondsElapsed;
    public float secondsTotal;
    public ModifierListener listener;

    // Returns the seconds used; a modifier that ends early leaves the rest to the next one.
    public float advance(float seconds, Object item) {
        if (finished) {
            return 0;
        }
        if (!started) {
            started = true;
            onStart(item);
        }
        float step = Math.max(0, Math.min(seconds, secondsTotal - secondsElapsed));
        secondsElapsed += step;
        onProgress(secondsElapsed, item);
        if (secondsElapsed >= secondsTotal) {
            finished = true;
            onEnd(item);
        }
        return step;
    }

    public void onStart(Object item) {
        if (listener != null) {
            listener.onAction(item);
        }
    }

    public void onProgress(float secondsElapsed, Object item) {
    }

    public void onEnd(Object item) {
        if (listener != null) {
            listener.onEvent(this, item);
        }
    }

    public void reset() {
        finished = false;
        started = false;
        secondsElapsed = 0;
    }
}
