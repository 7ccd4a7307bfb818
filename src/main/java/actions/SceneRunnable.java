package actions;

import sprites.Sprite;
import wallpaper.scene.ImageLoader;
import wallpaper.scene.WallpaperScene;

/**
 * Removes a sprite from the scene on the engine's update thread: mode 5 the background sprite an
 * ImageLoader replaced, mode 6 a sprite of the WallpaperScene.
 */
public final class SceneRunnable implements Runnable {
    public final Object owner;
    public final int mode;
    public final Sprite sprite;

    public SceneRunnable(Object owner, int mode, Sprite sprite) {
        this.owner = owner;
        this.mode = mode;
        this.sprite = sprite;
    }

    @Override
    public final void run() {
        // Mode picks the owner's type: 5 casts to ImageLoader, any other mode to WallpaperScene,
        // so a mismatched owner throws ClassCastException.
        switch (mode) {
            case 5:
                ((ImageLoader) owner).scene.detachChild(sprite);
                return;
            default:
                ((WallpaperScene) owner).scene.detachChild(sprite);
        }
    }
}
