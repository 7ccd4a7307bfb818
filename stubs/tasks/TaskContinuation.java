// Compile-only stand-in for a Play Services tasks internal.
package tasks;

public class TaskContinuation {
    public TaskState completion;
    public ResultContinuation continuation;

    public void onFailure(Exception error) {
    }
}
