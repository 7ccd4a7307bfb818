package callbacks;

/** A screen whose data has arrived. */
public interface LoadCallback {
    /**
     * OnLoadedRunnable mode 26 calls this for the wallpaper chooser.
     */
    void onLoaded();
}
