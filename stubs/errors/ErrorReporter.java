// Compile-only stand-in for a Kotlin coroutine exception handler.
package errors;

import context.ErrorContext;

public final class ErrorReporter {
    /**
     * Drops the error, unlike Kotlin's coroutine exception handling, which passes it on.
     */
    public static void report(ErrorContext context, Throwable error) {
    }
}
