// Stand-in for the Play Services on-success-task listener: chains a continuation's task into the next task.
package tasks;

import java.util.concurrent.Executor;

public final class ContinuationListener implements OnCompleteListener {
    public final Executor executor;
    public final SuccessContinuation continuation;
    public final TaskImpl next;

    public ContinuationListener(Executor executor, SuccessContinuation continuation, TaskImpl next) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void onComplete(TaskImpl task) {
        executor.execute(() -> {
            if (!task.isSuccessful()) {
                next.setException(task.getException());
                return;
            }
            TaskImpl chained;
            try {
                chained = continuation.then(task.getResult());
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            // A null task from the continuation makes this stub throw inside the executor; Play
            // Services instead fails the next task with a NullPointerException.
            chained.listenerQueue.add(done -> {
                if (done.isSuccessful()) next.setResult(done.getResult());
                else next.setException(done.getException());
            });
            chained.flushListeners();
        });
    }
}
