// Compile-only stand-in for a Firebase measurement internal.
package app.runtime;

import android.content.Context;

public class ScreenTracker extends BaseComponent {
    public RemoteService service;

    public boolean isRemote() {
        return false;
    }

    public ServiceSettings getUtils() {
        return null;
    }

    public void post(Runnable task) {
    }

    public void refresh(boolean force) {
    }

    public Context getContext() {
        return null;
    }

    public void onScreenSent() {
    }

    public void onDisconnected() {
    }
}
