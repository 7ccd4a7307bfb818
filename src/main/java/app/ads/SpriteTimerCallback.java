package app.ads;

import actions.Action;
import app.push.AppConfig;
import sprites.AnimatedSprite;
import wallpaper.scene.RotateTween;
import wallpaper.scene.WallpaperScene;

/**
 * A butterfly's repeating timer: each tick flies it to a random point on the screen, turned
 * toward where it goes.
 */
public final class SpriteTimerCallback implements Action {
    public final WallpaperScene owner;
    public final AnimatedSprite sprite;

    public SpriteTimerCallback(WallpaperScene owner, AnimatedSprite sprite, int tag) {
        this.owner = owner;
        this.sprite = sprite;
    }

    @Override
    public final void execute() {
        // The target can be anywhere on the screen; the float sizes are cut to whole pixels.
        int x = AppConfig.randomInRange(0, (int) owner.screenWidth);
        int y = AppConfig.randomInRange(0, (int) owner.screenHeight);
        // Starts from the sprite's current position, so each flight begins where the last one
        // ended.
        sprite.registerModifier(new RotateTween(owner, 3, sprite.x, x, sprite.y, y, null, 0));
    }
}
