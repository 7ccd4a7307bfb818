// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class mo0 {
    public mo0(Context context, su options) {
    }
}
