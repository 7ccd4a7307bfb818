// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import completion.CompletionSource;

public class i01 {
    public i01(j01 client, CompletionSource callback) {
    }
}
