// Compile-only stand-in for a Play Services tasks internal.
package tasks;

public interface SuccessListener {
    void onComplete(TaskResult task);
}
