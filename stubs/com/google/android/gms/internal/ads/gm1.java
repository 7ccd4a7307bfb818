// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class gm1 {
    public float J;
    public ll1 v;
    public Object p;

    public void B(int change, int command, boolean playWhenReady) {
    }

    public boolean u() {
        return false;
    }

    public void x(int trackType, float volume, int messageType) {
    }
}
