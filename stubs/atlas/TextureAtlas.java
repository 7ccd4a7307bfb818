// Stand-in for the engine's bitmap texture atlas: a texture of a given size holding picture sources, loaded through the texture manager.
package atlas;

import android.opengl.GLES20;

import bitmaptextures.BitmapAtlasTexture;
import gl.GlContext;
import image.BitmapFormat;
import options.TextureOptions;
import sources.BaseTextureSource;
import sources.TextureSource;
import texture.TextureManager;

import java.util.ArrayList;

public class TextureAtlas implements BitmapAtlasTexture {
    public final TextureManager manager;
    public final int width;
    public final int height;
    public final TextureOptions options;
    public final ArrayList sources = new ArrayList();
    public boolean needsUpload;
    public int hardwareId;

    public TextureAtlas(TextureManager manager, int width, int height, TextureOptions options) {
        this.manager = manager;
        this.width = width;
        this.height = height;
        this.options = options;
    }

    // A font texture: the format only names the bitmap config, the size is the engine's usual 256.
    public TextureAtlas(TextureManager manager, BitmapFormat format, TextureOptions options) {
        this(manager, 256, 256, options);
    }

    public final void load() {
        manager.load(this);
    }

    @Override
    public final boolean isLoaded() {
        return manager.textures.contains(this);
    }

    /**
     * Only registers the atlas with the texture manager: no GL texture is generated and no source
     * pixels are uploaded, so hardwareId stays 0 and bind below binds texture 0, whereas a real
     * load creates and fills a GL texture.
     */
    @Override
    public final void load(GlContext glContext) {
        manager.load(this);
        needsUpload = false;
    }

    @Override
    public final void requestLoad() {
        load();
    }

    @Override
    public final void addSource(TextureSource source, int x, int y) {
        BaseTextureSource placed = (BaseTextureSource) source;
        placed.textureX = x;
        placed.textureY = y;
        sources.add(source);
        needsUpload = true;
    }

    @Override
    public final int getHardwareId() {
        return hardwareId;
    }

    @Override
    public final boolean isUpdateNeeded() {
        return needsUpload;
    }

    @Override
    public final void requestUnload() {
        manager.unload(this);
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final TextureOptions getSettings() {
        return options;
    }

    @Override
    public final void unload(GlContext glContext) {
        manager.unload(this);
    }

    @Override
    public final void bind(GlContext glContext) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, hardwareId);
    }

    @Override
    public final void requestUpdate() {
        needsUpload = true;
    }

    @Override
    public final void reloadIfNeeded(GlContext glContext) {
        if (needsUpload) {
            load(glContext);
        }
    }
}
