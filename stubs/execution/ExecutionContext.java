// Compile-only stand-in for a Kotlin coroutine context.
package execution;

public interface ExecutionContext {
}
