// Stand-in for the engine's texture region: a rectangle of a texture, with its size.
package region;

import textures.AtlasTexture;
import textures.TextureSource;

public class TextureRegion implements TextureSource {
    public final AtlasTexture texture;
    public float x;
    public float y;
    public final float width;
    public final float height;

    public TextureRegion(AtlasTexture texture, float x, float y, float width, float height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Only the fields change in this stub; the engine's region also recomputes its texture
     * coordinates when moved.
     */
    public final void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public TextureRegion copy() {
        return new TextureRegion(texture, x, y, width, height);
    }

    public TextureRegion deepCopy() {
        return copy();
    }
}
