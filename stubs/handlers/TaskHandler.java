// Stand-in for Remote Config's continuation after the defaults are written: the result is dropped.
package handlers;

import tasks.Continuation;
import tasks.TaskImpl;

public final class TaskHandler implements Continuation {
    /** Only mode 2 (after the defaults are written) is used. */
    public TaskHandler(int mode) {
    }

    @Override
    public Object then(TaskImpl task) throws Exception {
        if (!task.isSuccessful()) throw task.getException();
        return null;
    }
}
