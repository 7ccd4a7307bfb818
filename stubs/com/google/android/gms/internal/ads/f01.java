// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class f01 {
    public f01(int kind, Bundle bundle) {
    }
}
