package callbacks;

/** A screen told when the wallpaper list load it started has finished. */
public interface ResultCallback extends TaskCallback {
}
