// Stand-in for the engine's buildable bitmap texture atlas: the first commit's wrapper over a new atlas of the given size.
package atlas;

import app.atlas.BuildableAtlasWrapper;
import options.TextureOptions;
import texture.TextureManager;

public final class BuildableTextureAtlas extends BuildableAtlasWrapper {
    public BuildableTextureAtlas(TextureManager manager, int width, int height, TextureOptions options) {
        super(new TextureAtlas(manager, width, height, options));
    }

    public void load() {
        ((TextureAtlas) delegate).load();
    }
}
