/*
 * Action that sends an AnimatedSprite on a two-leg trip through RotateTween, MoveCallback and
 * ActionCallback, ending with the sprite's removal from the scene.
 */
package wallpaper.scene;

import actions.Action;
import sprites.AnimatedSprite;

public final class MoveTask implements Action {
    public final WallpaperScene owner;
    public final AnimatedSprite target;
    public final float fromX;
    public final float fromY;
    public final float toX;
    public final float toY;

    public MoveTask(WallpaperScene owner, AnimatedSprite sprite, float x1, float y1, float x2,
                    float y2) {
        this.owner = owner;
        target = sprite;
        fromX = x1;
        fromY = y1;
        toX = x2;
        toY = y2;
    }

    // Moves the sprite to (fromX, fromY); the callback then brings it back to (toX, toY).
    @Override
    public final void execute() {
        float startX = target.x;
        float startY = target.y;
        MoveCallback callback = new MoveCallback(this.owner, target, toX, toY);
        // Duration 2 in mode 2, so no rotation; the start is where the sprite is when execute
        // runs, and toX, toY become the callback's startX, startY.
        target.registerModifier(new RotateTween(this.owner, 2.0f, startX, fromX, startY, fromY,
                callback, 2));
    }
}
