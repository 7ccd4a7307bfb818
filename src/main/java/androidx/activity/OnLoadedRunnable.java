package androidx.activity;

import com.quanedor.jesus.Activity.Imagerchooser;

/**
 * UI-thread runnable picked by mode; mode 26 rebuilds the wallpaper chooser's list once its data
 * was reloaded.
 */
public final class OnLoadedRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public OnLoadedRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only mode 26 acts, and it casts target to Imagerchooser; every other mode returns
        // without touching target.
        switch (mode) {
            case 26:
                ((Imagerchooser) target).onLoaded();
                return;
            default:
                return;
        }
    }
}
