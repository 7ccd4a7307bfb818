// Compile-only stand-in for a Play Services ads internal.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

public class zc_2 {
    public Parcel s0() {
        return null;
    }

    public void Q3(Parcel data, int code) throws RemoteException {
    }
}
