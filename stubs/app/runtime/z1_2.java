// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

import java.util.List;

public class z1_2 {
    public Object w;
    public boolean E;
    public boolean I;
    public int F;
    public e2_2 G;

    public void w() {
    }

    public w_2 s() {
        return null;
    }

    public void Z() {
    }

    public k0_2 i() {
        return null;
    }

    public d1_2 x() {
        return null;
    }

    public List U() {
        return null;
    }

    public z1_2 u() {
        return null;
    }

    public android.util.SparseArray G() {
        return null;
    }

    public void A(android.util.SparseArray values) {
    }
}
