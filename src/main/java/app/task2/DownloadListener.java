/*
 * Handles downloader callbacks and acts on two of them, completion and progress, according to
 * mode. Mode 0 marks the data as downloaded, stores a preference flag and a setting, and hands the
 * result to the task. Any other mode treats the download as promo data and may start extracting
 * it. The remaining callbacks do nothing.
 */
package app.task2;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.emoji2.text.AppSettings;

import data.AppData;
import download.BaseDownloadListener;
import prefs.PreferenceManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class DownloadListener extends BaseDownloadListener {
    public final int mode;
    public final AsyncTask task;

    public DownloadListener(AsyncTask task, int mode) {
        super(8);
        this.mode = mode;
        this.task = task;
    }
    @Override
    public final void onCompleted() {
        switch (this.mode) {

            case 0:
                Log.d("dev debug", "Downloaded");
                AppData.wallpaperListChanged = true;
                PreferenceManager.getInstance().putBoolean("DOWNLOADED_DATA", true);
                AppSettings.getInstance().saveSetting(21);
                ((DownloadTask) task).handleDownloadResult(1);
                break;
            default:
                Log.d("dev debug", "Downloaded");
                File currentFilePr = new File("/data/data/com.quanedor.wintersnow/files/promo/");
                File[] fileePro = currentFilePr.listFiles();
                // listFiles returns null when the promo folder is missing or cannot be listed, and
                // this then throws NullPointerException.
                Objects.requireNonNull(fileePro);
                int count = fileePro.length;
                // Extraction starts only when the folder holds at most one entry, such as the
                // archive alone; once more entries exist it is skipped.
                if (count <= 1) {
                    // The context comes from the task's weak reference and may be null once it has
                    // been collected. The extraction runs on the shared thread pool rather than
                    // the serial executor.
                    ZipExtractTask uz = new ZipExtractTask((Context) ((WeakReference) ((DownloadTask) task).contextRef).get(), "/data/data/com.quanedor.wintersnow/files/promo/promo_data.zip", "/data/data/com.quanedor.wintersnow/files/promo/", true);
                    uz.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                break;
        }

    }
    @Override
    public final void onPending() {}
    @Override
    public final void onStarted() {}
    @Override
    public final void onProgress(int downloaded, int total) {
        switch (this.mode) {

            default: {
                // A total of 0 makes the float division give Infinity or NaN, which the int cast
                // turns into Integer.MAX_VALUE or 0. In the normal case, 50 of 200 gives 25.
                float percent = 100.0F * (float) downloaded / (float) total;
                Log.d("dev debug", "Downloading promo data => " + ((int) percent) + "%");
                break;
            }
            case 0: {
                float percent = 100.0F * (float) downloaded / (float) total;
                Log.d("dev debug", "Downloading data=> " + ((int) percent) + "%");
                // Only mode 0 forwards the percent to the task for display.
                DownloadTask.postProgress((DownloadTask) task, new Integer[]{(int) percent});
                break;
            }
        }

    }
    @Override
    public final void onPaused() {}
    @Override
    public final void onConnected() {}
    @Override
    public final void onError() {}
    @Override
    public final void onRetry() {}
    @Override
    public final void onCancelled() {}
    @Override
    public final void onResumed() {}
}
