// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

import android.os.RemoteException;

public interface RemoteService {
    void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;
}
