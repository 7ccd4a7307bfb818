// Compile-only stand-in for an AndroidX fragment special-effects operation.
package androidx.fragment.app;

public class c1_2 {
    public int a;
    public Fragment c;
}
