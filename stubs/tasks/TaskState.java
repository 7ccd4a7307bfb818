// Compile-only stand-in for a Play Services tasks internal.
package tasks;

public class TaskState extends TaskResult {
    public boolean canceled;

    public void setResult(Object result) {
    }

    public void setException(Exception error) {
    }

    public void setCanceled() {
    }
}
