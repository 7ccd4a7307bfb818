// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class j11 {
    public Map z;
    public int A;
}
