/*
 * A Runnable that cancels the toast it was given; both modes do the same. WallpaperAdapter posts
 * it 400 ms after showing the toast.
 */
package app.wallpaper.ui;

import android.widget.Toast;

public final class ToastCanceler implements Runnable {
    public final int mode;
    public final Toast toast;

    public ToastCanceler(Toast toast, int mode) {
        this.mode = mode;
        this.toast = toast;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                toast.cancel();
                break;
            default:
                toast.cancel();
                break;
        }
    }
}
