// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class ao1 {
    public ao1(pn1 track, b2_2 request, pl1 handler, int kind) {
    }
}
