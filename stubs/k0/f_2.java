// Compile-only stand-in for an AndroidX core internal.
package k0;

public final class f_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
