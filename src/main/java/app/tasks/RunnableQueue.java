package app.tasks;

import java.util.ArrayList;

import updates.UpdateHandler;

/**
 * Queue of tasks drained once per update; the element count is ignored.
 */
public final class RunnableQueue implements UpdateHandler {
    public final ArrayList queue;

    public RunnableQueue() {
        this.queue = new ArrayList();
    }

    @Override
    public final synchronized void onUpdate(final float n) {
        // Runs and removes every queued task, last added first.
        // Removing from the end keeps the remaining indices valid while the list shrinks.
        for (int i = queue.size() - 1; i >= 0; --i) {
            ((Runnable) queue.remove(i)).run();
        }
    }
}
