// Stand-in for the engine's texture manager: keeps the loaded textures.
package texture;

import atlas.TextureAtlas;

import java.util.ArrayList;

public final class TextureManager {
    public final ArrayList textures = new ArrayList();

    public synchronized void load(TextureAtlas texture) {
        if (!textures.contains(texture)) {
            textures.add(texture);
        }
    }

    public synchronized void unload(TextureAtlas texture) {
        textures.remove(texture);
    }
}
