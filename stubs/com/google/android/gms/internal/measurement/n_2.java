// Compile-only stand-in for a Firebase measurement internal.
package com.google.android.gms.internal.measurement;

public class n_2 {
}
