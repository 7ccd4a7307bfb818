// Compile-only stand-in for a Kotlin stdlib helper.
package sc;

public final class k_2 {
    public static void h(Object value, String name) {
    }

    public static boolean b(Object a, Object b) {
        return false;
    }
}
