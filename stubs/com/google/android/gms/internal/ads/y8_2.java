// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

public interface y8_2 {
    void a(zzaql error);
}
