/*
 * Drives a sprite on an endless wander: each time the two-value tween finishes, onEnd rewrites the
 * inherited tween state and clears finished, so the same modifier runs again toward a new target.
 */
package wallpaper.scene;

import app.push.AppConfig;
import entity.BaseEntity;
import entity.Node;
import modifiers.DoubleValueModifier;
import sprites.Sprite;

public final class ClampedMove extends DoubleValueModifier {
    public final WallpaperScene owner;
    public final Sprite sprite;
    public final int range;
    public final float speed;
    public final float duration;

    public ClampedMove(WallpaperScene owner, float time, float fromX, float toX, float fromY,
                       float toY, Sprite sprite, int range, float speed, float duration) {
        super(time, fromX, toX, fromY, toY);
        this.owner = owner;
        this.sprite = sprite;
        this.range = range;
        this.speed = speed;
        this.duration = duration;
    }

    // Picks a new random point near the sprite, clamped to the screen, and restarts the move.
    @Override
    public final void onEnd(Object item) {
        super.onEnd((Node) item);
        BaseEntity targetActor = sprite;
        int x = AppConfig.randomInRange((int) targetActor.x - range, (int) targetActor.x + range);
        // An out-of-range pick is not set to the edge but to range inside it; e.g. x 120, range 50
        // picks from 70..170, and with width 150 a pick of 160 becomes 100.
        if (x < 0) {
            x = range;
        }
        if (x > this.owner.screenWidth) {
            int width = (int) this.owner.screenWidth;
            x = width - range;
        }
        int y = AppConfig.randomInRange((int) targetActor.y - range,
                (int) targetActor.y + range);
        if (y < 0) {
            y = range;
        }
        if (y > this.owner.screenHeight) {
            int height = (int) this.owner.screenHeight;
            y = height - range;
        }

        float dx = x - sprite.x;
        float dy = y - sprite.y;
        // Despite its name, time holds the straight-line distance; the new length is speed *
        // distance / duration, so speed 2, distance 30 and duration 10 give 6.
        float time = (float) Math.sqrt(dx * dx + dy * dy);

        float newDuration = speed * time / duration;
        this.finished = false;
        this.secondsElapsed = 0.0f;
        this.secondsTotal = newDuration;
        this.fromX = targetActor.x;
        this.deltaX = (x - this.fromX);
        this.fromY = targetActor.y;
        this.deltaY = (y - this.fromY);
    }
}
