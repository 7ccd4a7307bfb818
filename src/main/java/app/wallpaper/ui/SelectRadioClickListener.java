/*
 * Lets a click on a row's picture pick that row. It checks the row's radio button first, because
 * selectItem only saves a choice when the button is checked.
 */
package app.wallpaper.ui;

import android.view.View;

import model.WallpaperItem;

public final class SelectRadioClickListener implements View.OnClickListener {
    public final WallpaperAdapter adapter;
    public final WallpaperViewHolder holder;
    public final WallpaperItem item;

    public SelectRadioClickListener(WallpaperAdapter adapter, WallpaperViewHolder holder, WallpaperItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        holder.radioButton.setChecked(true);
        adapter.selectItem(holder.radioButton, item);
    }
}
