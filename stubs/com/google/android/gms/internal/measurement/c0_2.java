// Compile-only stand-in for a Firebase measurement internal.
package com.google.android.gms.internal.measurement;

public interface c0_2 {
    Object p(n_2 receiver);
}
