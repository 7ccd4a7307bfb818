// Compile-only stand-in for a file-downloader internal.
package vb;

public class a_2 {
    public int a;
    public int b;
    public long d;
}
