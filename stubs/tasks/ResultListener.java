// Compile-only stand-in for a Play Services tasks internal.
package tasks;

public interface ResultListener {
    void onResult(Object result);
}
