// Stand-in for the engine's font: a typeface with its texture and manager.
package font;

import android.graphics.Typeface;

import atlas.TextureAtlas;

public final class Font {
    public final FontManager manager;
    public final TextureAtlas texture;
    public final Typeface typeface;

    public Font(FontManager manager, TextureAtlas texture, Typeface typeface) {
        this.manager = manager;
        this.texture = texture;
        this.typeface = typeface;
    }
}
