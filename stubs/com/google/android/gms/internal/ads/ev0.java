// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public final class ev0 {
    public static Object e;

    public static qv0 n(Object context, int kind) {
        return null;
    }
}
