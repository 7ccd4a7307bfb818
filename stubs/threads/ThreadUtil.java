// Compile-only stand-in for a Play Services thread helper.
package threads;

public final class ThreadUtil {
    public static boolean isMainThread() {
        return false;
    }
}
