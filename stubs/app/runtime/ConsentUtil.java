// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

public final class ConsentUtil {
    public static boolean canOverride(int source, int storedSource) {
        return false;
    }
}
