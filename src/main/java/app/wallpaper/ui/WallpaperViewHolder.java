package app.wallpaper.ui;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

/**
 * Row holder whose three views are filled in by WallpaperAdapter.onCreateViewHolder, not by the
 * constructor.
 */
public final class WallpaperViewHolder extends RecyclerHolder {
    public RadioButton radioButton;
    public ImageView androidImage;
    public ImageView lockImage;

    public WallpaperViewHolder(View view) {
        super(view);
    }
}
