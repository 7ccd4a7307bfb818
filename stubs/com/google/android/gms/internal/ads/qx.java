// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.webkit.ValueCallback;

public class qx {
    public void T(String script, ValueCallback callback) {
    }
}
