/*
 * Two-value tween that removes its sprite when it ends: onEnd hands off to applyMode, which
 * unloads the sprite's vertex buffer and asks the owner scene to remove it later. In mode 2 each
 * progress step also turns the entity to face the way it moved.
 */
package wallpaper.scene;

import buffers.BufferManager;
import curves.EaseFunction;
import entity.BaseEntity;
import entity.Node;
import modifiers.DoubleValueModifier;
import sprites.AnimatedSprite;
import sprites.Sprite;
import vertex.VertexBuffer;

public final class ModeTween extends DoubleValueModifier {
    public final int mode;
    public final WallpaperScene owner;
    public final Sprite sprite;

    public ModeTween(WallpaperScene owner, float duration, float fromX, float toX, float fromY,
                     float toY, Sprite sprite, int mode) {
        super(duration, fromX, toX, fromY, toY);
        this.mode = mode;
        this.owner = owner;
        this.sprite = sprite;
    }

    /**
     * Eased variant: passes a null listener and fixes mode to 1, so it only removes the sprite on
     * end and never rotates it.
     */
    public ModeTween(WallpaperScene owner, float duration, float fromX, float toX, float fromY,
                     float toY, EaseFunction ease, Sprite sprite) {
        super(duration, fromX, toX, fromY, toY, null, ease);
        this.mode = 1;
        this.owner = owner;
        this.sprite = sprite;
    }

    public final void applyMode(Node node) {
        switch (mode) {
            case 0: {
                super.onEnd(node);
                owner.engine.bufferManager.unload(this.sprite.getVertexBuffer());
                this.owner.removeSpriteLater(this.sprite);
                return;
            }
            case 1: {
                super.onEnd(node);
                owner.engine.bufferManager.unload(this.sprite.getVertexBuffer());
                this.owner.removeSpriteLater(this.sprite);
                return;
            }
            // Modes other than 0 and 1 need an AnimatedSprite, else this cast throws
            // ClassCastException.
            default: {
                super.onEnd(node);
                BufferManager manager = owner.engine.bufferManager;
                Sprite target = (AnimatedSprite) this.sprite;
                manager.unload((VertexBuffer) target.vertexBuffer);
                this.owner.removeSpriteLater(target);
                return;
            }
        }
    }

    @Override
    public final void onProgress(float secondsElapsed, Object item) {
        switch (mode) {
            case 2: {
                BaseEntity actor = (BaseEntity) item;
                // Position is read before super.onProgress moves it, so the difference is this
                // step's motion; moving right (dx>0, dy 0) gives atan2 0 and a rotation of -270,
                // converting radians to degrees with 3.14.
                float x = actor.x;
                float y = actor.y;
                super.onProgress(secondsElapsed, item);
                // turn the sprite towards its direction of travel
                actor.setRotation((float) ((float) Math.atan2(actor.y - y, actor.x - x)
                        * 180.0F / 3.14 - 270.0));
                return;
            }
            default: {
                super.onProgress(secondsElapsed, item);
                break;
            }
        }
    }

    @Override
    public final void onEnd(Object item) {
        applyMode((Node) item);
    }
}
