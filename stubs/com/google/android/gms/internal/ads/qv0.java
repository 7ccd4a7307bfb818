// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class qv0 {
    public void f() {
    }

    public void o(Object value) {
    }

    public Object l() {
        return null;
    }
}
