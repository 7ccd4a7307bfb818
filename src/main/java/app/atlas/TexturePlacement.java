/*
 * Pairs a source to pack with the tile layout whose region positions BuildableAtlasWrapper.build
 * fills in after packing.
 */
package app.atlas;

import builders.TileLayout;

import placeables.PlaceableSource;
import sources.TextureSource;

public final class TexturePlacement {
    public final TileLayout position;
    public final TextureSource texture;

    public TexturePlacement(final PlaceableSource texture, final TileLayout position) {
        this.texture = texture;
        this.position = position;
    }
}
