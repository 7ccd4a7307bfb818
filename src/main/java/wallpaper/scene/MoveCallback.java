/*
 * Listener for MoveTask's outbound tween: when that tween reports its event, onEvent registers a
 * CallbackAction holding a kind-2 ActionCallback on the sprite, which then moves it back to
 * startX, startY; onAction ignores calls.
 */
package wallpaper.scene;

import modifiers.ModifierListener;
import sprites.AnimatedSprite;
import tweening.Tween;

public final class MoveCallback implements ModifierListener {
    public final WallpaperScene owner;
    public final AnimatedSprite sprite;
    public final float startX;
    public final float startY;

    public MoveCallback(WallpaperScene owner, AnimatedSprite sprite, float startX,
                        float startY) {
        this.owner = owner;
        this.sprite = sprite;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void onAction(Object item) {
    }

    @Override
    public final void onEvent(Tween modifier, Object item) {
        CallbackAction callback = new CallbackAction(new ActionCallback(2, this));
        sprite.registerModifier(callback);
    }
}
