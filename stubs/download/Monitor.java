// Stand-in for the downloader's manager: downloads prepared by id are started on a worker thread and kept in the registry.
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Monitor {
    public static final Monitor instance = new Monitor();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Map<Integer, DownloadEntry> prepared = new HashMap<>();

    /** Sets up the download that startDownload(id) starts. */
    public synchronized void prepare(int id, String url, File file, BaseDownloadListener listener) {
        prepared.put(id, new DownloadEntry(id, url, file, listener));
    }

    /** Starts the download prepared under this id, once; false when none is prepared. */
    public boolean startDownload(int id) {
        DownloadEntry entry;
        synchronized (this) {
            entry = prepared.remove(id);
        }
        if (entry == null) return false;
        synchronized (RegistryHolder.registry.entries) {
            RegistryHolder.registry.entries.add(entry);
        }
        mainHandler.post(entry.listener::onPending);
        worker.execute(entry.task);
        return true;
    }
}
