// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public class xz0 extends zc_2 implements zz0 {
}
