// Stand-in for the engine's font: its texture and manager (the stand-in draws no glyphs).
package font;

import android.graphics.Typeface;

import atlas.TextureAtlas;

public final class Font {
    public final FontManager manager;
    public final TextureAtlas texture;

    public Font(FontManager manager, TextureAtlas texture, Typeface typeface) {
        this.manager = manager;
        this.texture = texture;
    }
}
