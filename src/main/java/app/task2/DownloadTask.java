package app.task2;

import android.content.Context;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * StartupTask as the data tasks: with type 1 it sets up the data download, whose listener
 * (DownloadListener mode 0) reports progress and the result here.
 */
public class DownloadTask extends StartupTask {
    public DownloadTask(Context context, int type) {
        super(context, type);
    }

    /** Runs the task's progress step on the main thread with these values. */
    public static void postProgress(DownloadTask task, Integer[] values) {
        // publishProgress is protected in AsyncTask, so the listener reaches it through this.
        task.publishProgress(values);
    }

    /** Result 1: the data zip has arrived; it is unpacked into the data folder. */
    public final void handleDownloadResult(int result) {
        // Any other result starts nothing. Extraction runs on the thread pool, alongside other
        // running tasks.
        if (result == 1) {
            new ZipExtractTask((Context) ((WeakReference) this.contextRef).get(), "/data/data/com.quanedor.wintersnow/files/data/data.zip",
                    "/data/data/com.quanedor.wintersnow/files/data/", true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
