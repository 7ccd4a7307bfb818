// Compile-only stand-in for a Firebase measurement internal.
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.RemoteException;

public class k0_2 implements j0_2 {
    public Parcel b0() {
        return null;
    }

    public Parcel R1(Parcel data, int code) throws RemoteException {
        return null;
    }
}
