// Compile-only stand-in for a Play Services internal.
package g6;

import android.os.RemoteException;

public interface k1_2 {
    String e() throws RemoteException;
}
