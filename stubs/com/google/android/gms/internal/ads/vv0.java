// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class vv0 {
    public void a(qv0 record) {
    }

    public void h() {
    }
}
