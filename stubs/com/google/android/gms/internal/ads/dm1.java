// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class dm1 implements kl1 {
    public gm1 w;
}
