// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class r21 {
    public static r21 x(l31 values) {
        return null;
    }
}
