package common;

import callbacks.ResultCallback;

/** The wallpaper list load's callback, as the chooser names it. */
public interface ResultListener extends ResultCallback {
}
