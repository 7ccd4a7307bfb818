// Compile-only stand-in for a Firebase measurement internal.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface y0_2 {
    void m0(Bundle result) throws RemoteException;
}
