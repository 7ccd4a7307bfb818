package app.task;

import android.content.Context;

import app.callback.LoadCallback;
import app.task2.StartupTask;

/** StartupTask's wallpaper list load, as the settings menu starts it. */
public final class ResourceLoadTask extends StartupTask {
    /**
     * Typed to LoadCallback so the menu also hears onLoadStarted.
     */
    public ResourceLoadTask(Context context, LoadCallback callback) {
        super(context, callback);
    }
}
