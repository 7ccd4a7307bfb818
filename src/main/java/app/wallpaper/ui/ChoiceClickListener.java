/*
 * Handles clicks on a wallpaper row for WallpaperAdapter. The mode fixed at construction decides
 * whether a click selects the item through the adapter or opens the unlock screen for it.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.quanedor.jesus.Activity.UnlockWallpaperActivity;

import model.WallpaperItem;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final WallpaperAdapter adapter;
    public final WallpaperItem item;

    public ChoiceClickListener(WallpaperAdapter adapter, WallpaperItem item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // mode 0 selects the wallpaper, any other mode opens the unlock screen
        switch (mode){
            case 0:
                // The cast needs a RadioButton view, which is what the adapter attaches mode 0 to.
                adapter.selectItem((RadioButton) view, item);
                break;
            default:
                Context context = adapter.context;
                Intent intent = new Intent(context, UnlockWallpaperActivity.class);
                // The unlock screen gets the picture's file name under the key img_name.
                intent.putExtra("img_name", item.fileName);
                context.startActivity(intent);
                break;
        }
    }
}
