// Compile-only stand-in for a Gson internal.
package gc;

public final class b_2 {
    public static void v(Object value) {
    }
}
