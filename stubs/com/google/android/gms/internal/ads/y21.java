// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

public final class y21 {
    public static Iterator INSTANCE;
}
