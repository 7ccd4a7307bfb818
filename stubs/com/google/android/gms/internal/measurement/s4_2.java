// Compile-only stand-in for a Firebase measurement internal.
package com.google.android.gms.internal.measurement;

public final class s4_2 {
    public static void l(Object policy) {
    }
}
