// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class fo1 extends hs1 implements on1 {
    public vr C;
    public eo1 z;

    public pn1 k() {
        return null;
    }

    public void d(pn1 track, int eventType, ao1 event) {
    }
}
