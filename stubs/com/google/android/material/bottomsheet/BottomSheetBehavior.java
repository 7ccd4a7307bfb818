// Compile-only stand-in for Material's BottomSheetBehavior.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int m;
    public int v;
    public int w;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;

    public void H() {
    }
}
