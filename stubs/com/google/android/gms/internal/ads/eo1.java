// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class eo1 {
    public Object a;
    public r21 b;
    public ds1 d, e, f;

    public static ds1 a(vr core, r21 periods, ds1 first, Object period) {
        return null;
    }

    public void c(Object timeline) {
    }
}
