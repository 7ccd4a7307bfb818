// Compile-only stand-in for an AndroidX core internal.
package r0;

public class d2_2 {
    public b2_2 a;

    public int a() {
        return 0;
    }
}
