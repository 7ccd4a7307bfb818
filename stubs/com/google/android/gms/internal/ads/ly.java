// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class ly implements dl1 {
    public Context a() {
        return null;
    }
}
