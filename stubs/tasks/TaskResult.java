// Compile-only stand-in for a Play Services tasks internal.
package tasks;

import exec.Executor2;

public class TaskResult {
    public Exception getException() {
        return null;
    }

    public Object getResult() {
        return null;
    }

    /**
     * Listener dropped; real tasks call it.
     */
    public void addResultListener(Executor2 executor, Object listener) {
    }

    public void addFailureListener(Executor2 executor, Object listener) {
    }

    public void addCancelListener(Executor2 executor, Object listener) {
    }
}
