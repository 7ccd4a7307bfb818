// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class qj0 {
    public qj0 b;
    public Object c, e;

    public Object a(vt0 request, qt0 config) {
        return null;
    }
}
