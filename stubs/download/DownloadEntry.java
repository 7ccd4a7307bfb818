// Stand-in for the downloader's entry: one download (id, URL, target file, listener) and its transfer.
package download;

import java.io.File;

public final class DownloadEntry {
    public final int id;
    public final String url;
    public final File file;
    public final BaseDownloadListener listener;
    public final Transfer task = new Transfer(this);

    public DownloadEntry(int id, String url, File file, BaseDownloadListener listener) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    public int getId() {
        return id;
    }
}
