/*
 * Single-value linear tween of duration 2 that writes its current value into the entity's y; when
 * it ends it unloads the sprite's vertex buffer and has the owner scene remove the sprite.
 */
package wallpaper.scene;

import easing.LinearEase;
import entity.BaseEntity;
import entity.Node;
import modifiers.SingleValueModifier;
import sprites.Sprite;

public final class ScaleTween extends SingleValueModifier {

    public final WallpaperScene owner;
    public final Sprite sprite;

    public ScaleTween(WallpaperScene owner, float from, float to,
                      Sprite sprite) {
        super(2, from, to, null, LinearEase.getInstance());
        this.owner = owner;
        this.sprite = sprite;
    }

    @Override
    public final void onEnd(Object item) {
        super.onEnd((Node) item);
        owner.engine.bufferManager.unload(sprite.getVertexBuffer());
        owner.removeSpriteLater(sprite);
    }

    @Override
    public final void onUpdate(float value, Object item) {
        BaseEntity actor = (BaseEntity) item;
        // y is written directly, so both dirty flags are set for the transform to be rebuilt;
        // onValueChanged repeats the same update.
        actor.y = value;
        actor.localTransformDirty = true;
        actor.parentTransformDirty = true;
    }

    @Override
    public final void onValueChanged(Object item, float secondsElapsed, float value) {
        BaseEntity actor = (BaseEntity) item;
        actor.y = value;
        actor.localTransformDirty = true;
        actor.parentTransformDirty = true;
    }
}
