package model;

/** An entry of the wallpaper list: the name of its picture file in files/data. */
public class WallpaperItem {
    /**
     * Public and mutable; a subclass may pass the empty string, as FlowerItem does.
     */
    public String fileName;

    public WallpaperItem(String fileName) {
        this.fileName = fileName;
    }
}
