// Stand-in for the engine's texture atlas interface.
package textures;

import gl.GlContext;
import options.TextureOptions;
import sources.TextureSource;

public interface AtlasTexture {
    boolean isLoaded();

    void load(GlContext glContext);

    void requestLoad();

    void addSource(TextureSource source, int x, int y);

    int getHardwareId();

    boolean isUpdateNeeded();

    void requestUnload();

    int getHeight();

    int getWidth();

    TextureOptions getSettings();

    void unload(GlContext glContext);

    void bind(GlContext glContext);

    void requestUpdate();

    void reloadIfNeeded(GlContext glContext);
}
