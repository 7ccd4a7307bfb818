package tasks;

import android.content.Context;

import app.task2.DownloadTask;

/** The data tasks by type: 0 the saved settings, 1 the data download set-up, 2 the push topic and remote config. */
public final class DataLoadTask extends DownloadTask {
    /**
     * Type is forwarded unchecked; the meanings of 0 to 2 are listed above.
     */
    public DataLoadTask(Context context, int type) {
        super(context, type);
    }
}
