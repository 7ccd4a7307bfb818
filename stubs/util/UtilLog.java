// Compile-only stand-in for a Play Services ads internal.
package util;

public final class UtilLog {
    public static void logError(String message, Throwable error) {
    }
}
