// Compile-only stand-in for a Kotlin coroutine context.
package context;

public final class ErrorContext {
    public static ErrorContext INSTANCE;
}
