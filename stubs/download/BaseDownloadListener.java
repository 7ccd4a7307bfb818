// Stand-in for the downloader's listener base: the download's events, told on the main thread.
package download;

public abstract class BaseDownloadListener {
    /** Progress is reported each time at least this many more percent have arrived. */
    public final int progressStep;

    public BaseDownloadListener(int progressStep) {
        this.progressStep = progressStep;
    }

    public abstract void onPending();

    public abstract void onStarted();

    public abstract void onConnected();

    public abstract void onProgress(int downloaded, int total);

    public abstract void onCompleted();

    public abstract void onError();

    public abstract void onPaused();

    public abstract void onResumed();

    public abstract void onRetry();

    public abstract void onCancelled();
}
