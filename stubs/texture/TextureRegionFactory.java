// Stand-in for the engine's texture region factory: makes regions from asset or file pictures, sized from the picture.
package texture;

import android.content.Context;

import app.atlas.TexturePlacement;
import atlas.BuildableTextureAtlas;
import atlas.TextureAtlas;
import builders.TileLayout;
import region.TextureRegion;
import region.TiledTextureRegion;
import sources.AssetImageSource;
import sources.BaseTextureSource;

public final class TextureRegionFactory {
    public static String assetBasePath = "";

    public static void setAssetBasePath(String path) {
        assetBasePath = path;
    }

    public static TextureRegion createFromAsset(TextureAtlas atlas, Context context, String name) {
        return createFromSource(atlas, AssetImageSource.fromAsset(context.getAssets(), assetBasePath + name));
    }

    public static TextureRegion createFromSource(TextureAtlas atlas, BaseTextureSource source) {
        atlas.addSource(source, 0, 0);
        return new TextureRegion(atlas, 0, 0, source.textureWidth, source.textureHeight);
    }

    // One row of equal frames; the frames get their place when the atlas is built.
    public static TiledTextureRegion createTiledFromAsset(BuildableTextureAtlas atlas, Context context, String name, int columns) {
        AssetImageSource source = AssetImageSource.fromAsset(context.getAssets(), assetBasePath + name);
        TextureRegion[] tiles = new TextureRegion[columns];
        for (int i = 0; i < columns; i++) {
            tiles[i] = new TextureRegion(atlas, 0, 0, source.textureWidth / columns, source.textureHeight);
        }
        TiledTextureRegion region = new TiledTextureRegion(atlas, tiles);
        atlas.placements.add(new TexturePlacement(source, new TileLayout(1, source, region, columns)));
        return region;
    }
}
