// Stand-in for the downloader's registry holder.
package download;

public final class RegistryHolder {
    public static final DownloadRegistry registry = new DownloadRegistry();
}
