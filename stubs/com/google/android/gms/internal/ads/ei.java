// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class ei {
    public Object y;
}
