// Compile-only stand-in for a Glide internal.
package b4;

public final class d_2 {
    public static Object a(int size, Object factory) {
        return null;
    }
}
