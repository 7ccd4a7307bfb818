// Stand-in for the engine's tiled texture region: equal frames of one picture and the frame shown.
package region;

import textures.AtlasTexture;

public final class TiledTextureRegion extends TextureRegion {
    public final TextureRegion[] tiles;
    public int currentTile;

    public TiledTextureRegion(AtlasTexture texture, TextureRegion[] tiles) {
        super(texture, 0, 0, tiles[0].width, tiles[0].height);
        this.tiles = tiles;
    }

    // Shares the frames; the shown frame is this copy's own.
    @Override
    public TiledTextureRegion copy() {
        return new TiledTextureRegion(texture, tiles);
    }

    @Override
    public TiledTextureRegion deepCopy() {
        TextureRegion[] copies = new TextureRegion[tiles.length];
        for (int i = 0; i < tiles.length; i++) {
            copies[i] = tiles[i].deepCopy();
        }
        return new TiledTextureRegion(texture, copies);
    }
}
