// Compile-only stand-in for a file-downloader internal.
package qb;

public final class c_2 implements a_2 {
    public c_2(Object owner) {
    }
}
