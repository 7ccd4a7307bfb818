// Compile-only stand-in for a Play Services internal.
package k6;

public final class g_2 {
    public static void e(String message, Throwable error) {
    }
}
