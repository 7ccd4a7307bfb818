// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class c0_2 {
    public Object y;
}
