package task;

import android.content.Context;

import app.task2.DownloadTask;

/** The data tasks by type, as the wallpaper service starts them (type 0: the saved settings). */
public final class BackgroundTask extends DownloadTask {
    /**
     * Passes the type straight through; no range check happens here.
     */
    public BackgroundTask(Context context, int type) {
        super(context, type);
    }
}
