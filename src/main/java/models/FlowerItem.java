package models;

import model.WallpaperItem;

/** A wallpaper list entry without a picture of its own. */
public final class FlowerItem extends WallpaperItem {
    /**
     * Takes no name, so every instance carries the same empty file name.
     */
    public FlowerItem() {
        super("");
    }
}
