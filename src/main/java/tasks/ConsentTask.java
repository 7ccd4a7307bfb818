package tasks;

import android.content.Context;

import app.task2.StartupTask;
import callbacks.ResultCallback;

/** StartupTask as the screens start it: the consent check, or the wallpaper list load with a callback. */
public final class ConsentTask extends StartupTask {
    public ConsentTask(Context context) {
        super(context);
    }

    /**
     * Both constructors only forward; which work runs is decided by StartupTask.
     */
    public ConsentTask(Context context, ResultCallback callback) {
        super(context, callback);
    }
}
