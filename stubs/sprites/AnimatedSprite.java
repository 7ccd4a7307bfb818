// Stand-in for the engine's animated sprite: steps through the frames of its tiled region as the engine updates.
package sprites;

import buffers.BufferManager;
import region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
    public long frameMillis;
    public float frameTime;

    public AnimatedSprite(float x, float y, TiledTextureRegion region, BufferManager bufferManager) {
        super(x, y, region, bufferManager);
    }

    public final void animate(long frameMillis) {
        this.frameMillis = frameMillis;
        frameTime = 0;
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        if (frameMillis > 0) {
            TiledTextureRegion tiles = (TiledTextureRegion) region;
            frameTime += seconds * 1000;
            while (frameTime >= frameMillis) {
                frameTime -= frameMillis;
                tiles.currentTile = (tiles.currentTile + 1) % tiles.tiles.length;
            }
        }
    }
}
