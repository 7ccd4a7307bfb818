/*
 * Forwards every AtlasTexture call straight to the delegate, and adds build, which packs the
 * queued TexturePlacement entries into that delegate. Callers fill placements and then call build.
 * Build sorts the queue and finds a free rectangle for each source through a PackingNode tree
 * sized to the delegate. It adds the source at that spot and writes the resulting tile positions
 * into the placement's region. The queue is emptied and the delegate asked to update only after
 * every source fits.
 */
package app.atlas;

import animation.AnimationConfig;
import bitmaptextures.BitmapAtlasTexture;
import builders.AtlasBuilder;
import builders.TileLayout;
import gl.GlContext;
import packing.PackingNode;
import options.TextureOptions;
import sources.BaseTextureSource;
import sources.TextureSource;
import textures.AtlasTexture;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

public abstract class BuildableAtlasWrapper implements AtlasTexture {
    /**
     * Receives all forwarded calls and every source placed by build; it is set once from the
     * constructor's BitmapAtlasTexture.
     */
    public final AtlasTexture delegate;
    /**
     * Raw list of TexturePlacement entries waiting for build; build casts each element, so an
     * element of any other type fails there.
     */
    public final ArrayList placements;

    public BuildableAtlasWrapper(final BitmapAtlasTexture delegate) {
        this.placements = new ArrayList();
        this.delegate = delegate;
    }

    @Override
    public final boolean isLoaded() {
        return this.delegate.isLoaded();
    }

    @Override
    public final void load(final GlContext glContext) {
        this.delegate.load(glContext);
    }

    @Override
    public final void requestLoad() {
        this.delegate.requestLoad();
    }

    @Override
    public final void addSource(final TextureSource source, final int x, final int y) {
        this.delegate.addSource(source, x, y);
    }

    @Override
    public final int getHardwareId() {
        return this.delegate.getHardwareId();
    }

    @Override
    public final boolean isUpdateNeeded() {
        return this.delegate.isUpdateNeeded();
    }

    @Override
    public final void requestUnload() {
        this.delegate.requestUnload();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final TextureOptions getSettings() {
        return this.delegate.getSettings();
    }

    @Override
    public final void unload(final GlContext glContext) {
        this.delegate.unload(glContext);
    }

    @Override
    public final void bind(final GlContext glContext) {
        this.delegate.bind(glContext);
    }

    @Override
    public final void requestUpdate() {
        this.delegate.requestUpdate();
    }

    @Override
    public final void reloadIfNeeded(final GlContext glContext) {
        this.delegate.reloadIfNeeded(glContext);
    }

    /**
     * Packs every pending source into the atlas and moves the tiles of each region to their place.
     */
    public final void build(final AtlasBuilder atlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        // Sorting first makes the packing order follow AtlasBuilder.SOURCE_ORDER rather than the
        // order in which entries were added.
        Collections.sort(placements, AtlasBuilder.SOURCE_ORDER);
        final int width = delegate.getWidth();
        final int height = delegate.getHeight();
        // A fresh tree spanning the whole delegate is built on each call, so packing starts from
        // an empty layout every time.
        final PackingNode root = new PackingNode(new AnimationConfig(0, 0, width, height, 4));
        for (int size = placements.size(), i = 0; i < size; ++i) {
            final TexturePlacement texturePlacement = (TexturePlacement) placements.get(i);
            final TextureSource texture = texturePlacement.texture;
            final PackingNode node = root.insert(texture, width, height, 0, 0);
            // When no node has room the build stops with an exception; sources placed earlier in
            // this call stay added to the delegate and placements is not cleared.
            if (node == null) {
                throw new ITextureAtlasBuilder.TextureAtlasBuilderException("Could not build: '" + texture.toString() + "' into: '" + delegate.getClass().getSimpleName() + "'.");
            }
            final AnimationConfig animationConfig = (AnimationConfig) node.rect;
            delegate.addSource(texture, animationConfig.slot1Drawable, animationConfig.slot2Drawable);
            final TileLayout position = texturePlacement.position;
            final BaseTextureSource source = position.source;
            // Integer division: a 100-pixel-wide source split into 3 columns gives tiles 33 wide,
            // so its last pixel column falls in no tile; zero columns or rows throws
            // ArithmeticException.
            final int tileWidth = source.textureWidth / position.columns;
            final int rows = position.rows;
            final int tileHeight = source.textureHeight / rows;
            for (int k = 0; k < position.columns; ++k) {
                for (int l = 0; l < position.rows; ++l) {
                    // Tiles are indexed row by row: with 4 columns, column 2 of row 1 is tile 6.
                    final int n = position.columns * l + k;
                    final BaseTextureSource placed = (BaseTextureSource) texture;
                    // Offsets each tile by the placed source's textureX and textureY; with
                    // tileWidth 33, column 2 starts 66 pixels right of textureX.
                    final int tileX = k * tileWidth + placed.textureX;
                    final int tileY = l * tileHeight + placed.textureY;
                    position.region.tiles[n].setPosition(tileX, tileY);
                }
            }
        }
        placements.clear();
        delegate.requestUpdate();
    }
}
