// Compile-only stand-in for a Play Services tasks internal.
package tasks;

public class TaskSource {
    public Object source, listener;

    public void onFailure(Exception error) {
    }

    public void onCanceled() {
    }
}
