// Stand-in for the engine's texture options; the stand-in uploads no pixels, so no filter is kept.
package options;

public final class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions SMOOTH = new TextureOptions();
    public static final TextureOptions STANDARD = new TextureOptions();
}
