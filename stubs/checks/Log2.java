// Compile-only stand-in for a Play Services precondition helper.
package checks;

public final class Log2 {
    public static void requireNonNull(Object value) {
    }

    public static void checkState(String message, boolean state) {
    }
}
