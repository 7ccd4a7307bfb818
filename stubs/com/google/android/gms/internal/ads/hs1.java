// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class hs1 {
    public void i(int kind, ds1 period, zn1 event) {
    }
}
