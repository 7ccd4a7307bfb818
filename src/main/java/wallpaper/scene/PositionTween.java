/*
 * Repositions a sprite once a RotateAnimation ends, choosing coordinates between 0 and the owner
 * scene's screenWidth and screenHeight through AppConfig.randomInRange.
 */
package wallpaper.scene;

import app.push.AppConfig;
import entity.BaseEntity;
import entity.Node;
import animations.RotateAnimation;
import sprites.Sprite;

public final class PositionTween extends RotateAnimation {
    public final WallpaperScene owner;
    public final Sprite sprite;

    public PositionTween(WallpaperScene owner, Sprite sprite) {
        super(0, 1, 1, 0);
        this.owner = owner;
        this.sprite = sprite;
    }

    // Jumps the sprite to a random point on the screen.
    @Override
    public final void onEnd(Object item) {
        super.onEnd((Node) item);
        int x = AppConfig.randomInRange(0, (int) owner.screenWidth);
        int y = AppConfig.randomInRange(0, (int) owner.screenHeight);
        BaseEntity targetActor = sprite;
        targetActor.x = x;
        targetActor.y = y;
        // x and y are written directly rather than through setPosition, so both dirty flags are
        // raised by hand to make the transform recompute.
        targetActor.localTransformDirty = true;
        targetActor.parentTransformDirty = true;
    }
}
