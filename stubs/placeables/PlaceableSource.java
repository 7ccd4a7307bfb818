// Stand-in for the engine's bitmap atlas source interface: a source the atlas builder can place.
package placeables;

import sources.TextureSource;

public interface PlaceableSource extends TextureSource {
}
