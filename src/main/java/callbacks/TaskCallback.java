package callbacks;

/**
 * Told the result of a load task (the wallpaper list load, the zip extraction).
 */
public interface TaskCallback {
    void onResultChanged(Boolean result);

    /** The load has finished. */
    default void onFinished() {
        // Finishing counts as a success: onResultChanged gets TRUE.
        onResultChanged(Boolean.TRUE);
    }

    default void onResult(Boolean result) {
        // Forwards the value as given, null included.
        onResultChanged(result);
    }
}
