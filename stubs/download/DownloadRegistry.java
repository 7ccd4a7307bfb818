// Stand-in for the downloader's registry: the downloads under way (lock the list to read it).
package download;

import java.util.ArrayList;
import java.util.List;

public final class DownloadRegistry {
    public final List<DownloadEntry> entries = new ArrayList<>();
}
