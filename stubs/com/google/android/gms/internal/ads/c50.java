// Compile-only stand-in for a Gson internal.
package com.google.android.gms.internal.ads;

public final class c50 implements xa.m_2 {
    public c50(int kind) {
    }
}
