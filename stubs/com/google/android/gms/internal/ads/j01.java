// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class j01 {
    public static j01 c;
    public n01 a;
    public String b;

    public static void b(Object value, f01 writer) {
    }

    public void d(Throwable error, String message, Object... args) {
    }
}
