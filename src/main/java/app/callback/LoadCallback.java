package app.callback;

import callbacks.TaskCallback;

/** The callback of the resource (wallpaper list) load the settings menu starts. */
public interface LoadCallback extends TaskCallback {
    /**
     * Told that the load has begun; the result comes through TaskCallback.
     */
    void onLoadStarted();
}
