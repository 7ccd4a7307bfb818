// Stand-in for the engine's base atlas source: the picture's size and its place in the atlas.
package sources;

import placeables.PlaceableSource;

public abstract class BaseTextureSource implements PlaceableSource {
    public int textureX;
    public int textureY;
    public final int textureWidth;
    public final int textureHeight;

    public BaseTextureSource(int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
    }
}
