// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public class c01 {
    public IBinder a;
    public Object b, f;
    public int c, e;
    public float d;
}
