// Stand-in for the Play Services success continuation: turns a task's result into a new task.
package tasks;

public interface SuccessContinuation {
    TaskImpl then(Object result) throws Exception;
}
