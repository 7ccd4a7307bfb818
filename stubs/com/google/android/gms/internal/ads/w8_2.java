// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class w8_2 {
    public final Object A = new Object();
    public y8_2 B;

    public void l() {
    }

    public void e(Object result) {
    }

    public void d(String marker) {
    }

    public void f(String marker) {
    }
}
