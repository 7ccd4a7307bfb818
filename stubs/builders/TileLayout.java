// Stand-in for the small holder the atlas builder keeps with each tiled source: its rows, the source, the tiled region it fills and its columns.
package builders;

import region.TiledTextureRegion;
import sources.BaseTextureSource;

public final class TileLayout {
    public final int rows;
    public final BaseTextureSource source;
    public final TiledTextureRegion region;
    public final int columns;

    public TileLayout(int rows, BaseTextureSource source, TiledTextureRegion region, int columns) {
        this.rows = rows;
        this.source = source;
        this.region = region;
        this.columns = columns;
    }
}
