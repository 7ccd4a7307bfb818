// Compile-only stand-in for a file-downloader internal.
package vb;

public class c_2 {
    public int w;
}
