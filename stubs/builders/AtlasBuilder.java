// Stand-in for the engine's atlas builder: the order in which pending sources are packed.
package builders;

import app.atlas.TexturePlacement;
import sources.BaseTextureSource;

import java.util.Comparator;

public final class AtlasBuilder {
    // Larger sources first, while the atlas still has room for them.
    public static final Comparator SOURCE_ORDER = (a, b) -> {
        BaseTextureSource first = (BaseTextureSource) ((TexturePlacement) a).texture;
        BaseTextureSource second = (BaseTextureSource) ((TexturePlacement) b).texture;
        return Integer.compare(second.textureWidth * second.textureHeight, first.textureWidth * first.textureHeight);
    };
}
