// Compile-only stand-in for a Glide internal.
package f5;

public final class b_2 {
    public static void b(Object value) {
    }
}
