// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class md0 {
    public Map a;

    public void a(Map params, boolean immediate) {
    }
}
