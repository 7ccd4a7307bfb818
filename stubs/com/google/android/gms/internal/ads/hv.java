// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class hv implements dv {
    public void c(String event, String[] values) {
    }
}
