/*
 * Listener that runs the return leg and teardown of a sprite's trip. A kind-2 callback, created by
 * MoveCallback inside a CallbackAction, registers a tween back to the start point with a kind-1
 * callback as its listener. When that tween reports, the kind-1 callback removes the sprite. Kind
 * 0 does nothing, and onAction ignores every kind.
 */
package wallpaper.scene;

import app.push.AppConfig;
import entity.BaseEntity;
import modifiers.ModifierListener;
import sprites.Sprite;
import tweening.Tween;
import vertex.VertexBuffer;

public final class ActionCallback implements ModifierListener {
    /**
     * Chooses what finish does, and with it the payload's type: for kind 1 the payload is another
     * ActionCallback, for any other kind except 0 it is a MoveCallback.
     */
    public final int kind;
    public final Object payload;

    public ActionCallback(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onAction(Object item) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    // Kind 2 starts the move back; kind 1 removes the sprite once it has returned.
    public final void finish() {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                // Kind 1's payload is the kind-2 callback that created it, so the sprite is
                // reached through two casts.
                ActionCallback callback = (ActionCallback) payload;
                MoveCallback owner = (MoveCallback) callback.payload;
                Sprite targetSprite = owner.sprite;
                owner
                        .owner
                        .engine
                        .bufferManager
                        .unload((VertexBuffer) targetSprite
                                .vertexBuffer);
                owner.owner.removeSpriteLater(owner.sprite);
                // The shared touchRingShown flag is reset once the sprite is queued for removal.
                AppConfig.touchRingShown = false;
                return;
            }
            default: {
                MoveCallback owner = (MoveCallback) payload;
                BaseEntity targetActor = owner.sprite;
                // Duration 1 from the sprite's current position back to the MoveCallback's start;
                // mode 1 leaves rotation alone.
                RotateTween task = new RotateTween(this, 1,
                        targetActor.x, owner.startX, targetActor.y,
                        owner.startY, new ActionCallback(1, this)
                        , 1);
                targetActor.registerModifier(task);

                return;
            }
        }
    }

    @Override
    public final void onEvent(Tween modifier, Object item) {
        // Every kind sends the event to finish, so kind alone decides the outcome.
        switch (kind) {
            case 0:
                finish();
                return;
            case 1:
                finish();
                return;
            default:
                finish();
                return;
        }
    }
}
