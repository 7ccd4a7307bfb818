// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class hu {
    public String e;
    public long f;

    public hu(String json, long fetchTime) {
    }
}
