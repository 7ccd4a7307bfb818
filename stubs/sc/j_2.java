// Compile-only stand-in for a Kotlin stdlib helper.
package sc;

public final class j_2 {
    public static String i(String text, Object value) {
        return null;
    }
}
