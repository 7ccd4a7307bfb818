// Compile-only stand-in for an AndroidX core internal.
package r0;

public class b2_2 {
    public k0.f_2 f(int typeMask) {
        return null;
    }
}
