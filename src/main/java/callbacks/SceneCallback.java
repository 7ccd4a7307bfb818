package callbacks;

import actions.Action;
import wallpaper.scene.WallpaperScene;

/**
 * The water ripple's timer step: the ripple's radius, kept in the scene's scale, grows on each
 * tick until a touch-down sets it back.
 */
public final class SceneCallback implements Action {
    public final WallpaperScene owner;

    public SceneCallback(WallpaperScene owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // There is no upper bound here: 50 ticks add 1.0 to scale.
        owner.scale += 0.02f;
    }
}
