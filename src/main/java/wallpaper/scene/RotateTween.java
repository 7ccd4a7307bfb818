/*
 * Linear tween from fromX, fromY to toX, toY that, in mode 0, also turns the entity to face its
 * motion; every other mode only moves it. It keeps its builder as owner and reports to the given
 * listener.
 */
package wallpaper.scene;

import easing.LinearEase;
import entity.BaseEntity;
import modifiers.DoubleValueModifier;
import modifiers.ModifierListener;

public final class RotateTween extends DoubleValueModifier {
    public final int mode;
    public final Object owner;

    public RotateTween(Object owner, float duration, float fromX,
                       float toX, float fromY, float toY,
                       ModifierListener listener, int mode) {
        super(duration, fromX, toX, fromY, toY,
                listener, LinearEase.getInstance());
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onProgress(float secondsElapsed, Object item) {
        switch (mode) {
            case 0: {
                BaseEntity actor = (BaseEntity) item;
                // Position is captured before super.onProgress moves it; moving straight down (dx
                // 0, dy>0) gives atan2 π/2, about 90 degrees here, so the rotation is about -180.
                float x = actor.x;
                float y = actor.y;
                super.onProgress(secondsElapsed, item);
                // turn the sprite towards its direction of travel
                actor.setRotation((float) ((float) Math.atan2(actor.y - y, actor.x - x)
                        * 180.0F / 3.14 - 270.0));
                return;
            }
            default:
                super.onProgress(secondsElapsed, item);
                return;
        }
    }
}
