// Compile-only stand-in for an AndroidX fragment transition completion signal.
package androidx.fragment.app;

public class h_2 {
    public void b() {
    }
}
