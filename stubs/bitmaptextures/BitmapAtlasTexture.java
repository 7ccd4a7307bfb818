// Stand-in for the engine's bitmap texture atlas interface.
package bitmaptextures;

import textures.AtlasTexture;

public interface BitmapAtlasTexture extends AtlasTexture {
}
