// Stand-in for the engine's timer handler: calls back once, or every interval, as update time passes.
package timers;

import actions.Action;
import updates.UpdateHandler;

public final class SceneTimer implements UpdateHandler {
    public final float seconds;
    public final boolean repeat;
    public final Action callback;
    public float elapsed;
    public boolean fired;

    public SceneTimer(float seconds, boolean repeat, Action callback) {
        this.seconds = seconds;
        this.repeat = repeat;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float seconds) {
        if (fired) {
            return;
        }
        elapsed += seconds;
        while (elapsed >= this.seconds) {
            if (!repeat) {
                fired = true;
                callback.execute();
                return;
            }
            elapsed -= this.seconds;
            callback.execute();
            // Zero or negative intervals fire at most once per update; the engine's handler lacks
            // this stop.
            if (this.seconds <= 0) {
                return;
            }
        }
    }
}
