// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class x30 {
    public x30(int kind, Object owner) {
    }
}
