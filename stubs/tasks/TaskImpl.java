// Stand-in for the Play Services task: completes once with a result or an error and runs its queued listeners.
package tasks;

import android.app.Activity;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class TaskImpl {
    public final Queue<OnCompleteListener> listenerQueue = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null when incomplete or failed; Play Services throws instead.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception error) {
        complete(null, error);
    }

    private void complete(Object value, Exception error) {
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            result = value;
            exception = error;
            complete = true;
        }
        flushListeners();
    }

    /** Runs and drops the queued listeners once the task is complete. */
    public void flushListeners() {
        if (!isComplete()) return;
        OnCompleteListener listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.onComplete(this);
        }
    }

    /** A task completing with what the continuation makes of this one, run on the executor. */
    public TaskImpl continueWith(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        listenerQueue.add(task -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(task));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        flushListeners();
        return next;
    }

    /** Tells the listener on the main thread once complete, unless the activity is gone by then. */
    public TaskImpl addCompletionListener(Activity activity, OnCompleteListener listener) {
        // Unlike Play Services, this stub never drops the listener when the activity stops.
        listenerQueue.add(task -> ExecutorHolder.EXECUTOR.execute(() -> {
            if (activity == null || !activity.isDestroyed()) listener.onComplete(task);
        }));
        flushListeners();
        return this;
    }
}
