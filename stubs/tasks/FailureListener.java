// Compile-only stand-in for a Play Services tasks internal.
package tasks;

public interface FailureListener {
    void onFailure(Exception error);
}
