// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class kw0 {
    public Object a;
    public kw0 c, d;

    public Object o_3(String event) {
        return null;
    }

    public void b(Object record) {
    }
}
