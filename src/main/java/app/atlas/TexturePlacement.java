package app.atlas;

import androidx.activity.result.i_2;

import placeables.PlaceableSource;
import sources.TextureSource;

/**
 * Pairs a source waiting to be packed with the tiled region it fills.
 */
public final class TexturePlacement {
    public final i_2 position;
    public final TextureSource texture;

    public TexturePlacement(final PlaceableSource texture, final i_2 position) {
        this.texture = texture;
        this.position = position;
    }
}
