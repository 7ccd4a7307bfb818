/*
 * Holds one wallpaper row's radio button, picture and lock icon.
 * WallpaperAdapter.onCreateViewHolder fills these fields right after construction.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public RadioButton radioButton;
    public ImageView androidImage;
    public ImageView lockImage;

    public WallpaperViewHolder(View view) {
        super(view);
    }
}
