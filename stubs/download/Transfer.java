// Stand-in for the downloader's transfer: fetches the entry's URL into a side file, then moves it onto the target file; the entry leaves the registry when it ends.
package download;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Transfer implements Runnable {
    private final DownloadEntry entry;
    public volatile long downloadedSize;

    Transfer(DownloadEntry entry) {
        this.entry = entry;
    }

    @Override
    public void run() {
        BaseDownloadListener listener = entry.listener;
        File part = new File(entry.file.getPath() + ".part");
        HttpURLConnection connection = null;
        post(listener::onStarted);
        try {
            File dir = entry.file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            connection = (HttpURLConnection) new URL(entry.url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + entry.url);
            post(listener::onConnected);
            long totalSize = connection.getContentLengthLong();
            int reported = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    downloadedSize += n;
                    int percent = totalSize > 0 ? (int) (100 * downloadedSize / totalSize) : 0;
                    if (totalSize > 0 && percent < 100 && percent - reported >= Math.max(1, listener.progressStep)) {
                        reported = percent;
                        report(listener, downloadedSize, totalSize);
                    }
                }
            }
            if (totalSize > 0 && downloadedSize != totalSize) throw new IOException("Download cut short: " + entry.url);
            if (!part.renameTo(entry.file)) throw new IOException("Cannot move " + part);
            report(listener, downloadedSize, downloadedSize);
            post(listener::onCompleted);
        } catch (IOException | RuntimeException e) {
            Log.w("Download", "Download failed: " + entry.url, e);
            part.delete();
            post(listener::onError);
        } finally {
            if (connection != null) connection.disconnect();
            synchronized (RegistryHolder.registry.entries) {
                RegistryHolder.registry.entries.remove(entry);
            }
        }
    }

    private void report(BaseDownloadListener listener, long downloaded, long total) {
        post(() -> listener.onProgress((int) downloaded, (int) total));
    }

    private void post(Runnable event) {
        Monitor.instance.mainHandler.post(event);
    }
}
