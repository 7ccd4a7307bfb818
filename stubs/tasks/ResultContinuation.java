// Compile-only stand-in for a Play Services tasks internal.
package tasks;

public interface ResultContinuation {
    TaskState then(Object value) throws Exception;
}
