// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class z8_2 {
    public Object x, z;
    public boolean w;
}
