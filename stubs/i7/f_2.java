// Compile-only stand-in for a file-downloader internal.
package i7;

public final class f_2 {
    public static void e(Object owner, String message) {
    }
}
