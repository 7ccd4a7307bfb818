// Compile-only stand-in for a Kotlin coroutine limited dispatcher.
package queue;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class TaskQueue {
    public static AtomicIntegerFieldUpdater UPDATER;
    public TaskQueue dispatcher;

    public Runnable nextTask() {
        return null;
    }

    public boolean shouldDispatch() {
        return false;
    }

    public void dispatch(TaskQueue queue, Runnable task) {
    }
}
