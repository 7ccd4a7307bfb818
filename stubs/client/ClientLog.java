// Compile-only stand-in for a Play Services ads internal.
package client;

public final class ClientLog {
    public static void logError(String message, Throwable error) {
    }
}
