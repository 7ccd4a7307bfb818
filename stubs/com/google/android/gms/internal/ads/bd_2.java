// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class bd_2 {
    public static void c(Parcel parcel, Parcelable value) {
    }

    public static void e(Parcel parcel, Object binder) {
    }
}
