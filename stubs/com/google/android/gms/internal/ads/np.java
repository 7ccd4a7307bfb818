// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import support.PathUtils;

public class np {
    public Object x, y;

    public np(PathUtils unused) {
    }
}
