// Stand-in for the engine's atlas packing node: splits free space in two around each placed source.
package packing;

import animation.AnimationConfig;
import sources.BaseTextureSource;
import sources.TextureSource;

public final class PackingNode {
    public final AnimationConfig rect;
    private final int left;
    private final int top;
    private int width;
    private int height;
    private PackingNode first;
    private PackingNode second;
    private boolean used;

    // The root; it spans the atlas size given to insert.
    public PackingNode(AnimationConfig rect) {
        this(rect, 0, 0, -1, -1);
    }

    private PackingNode(AnimationConfig rect, int left, int top, int width, int height) {
        this.rect = rect;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    private PackingNode child(int x, int y, int w, int h) {
        return new PackingNode(new AnimationConfig(x, y, w, h, 4), x, y, w, h);
    }

    public PackingNode insert(TextureSource source, int atlasWidth, int atlasHeight, int spacing, int padding) {
        if (width < 0) {
            width = atlasWidth;
            height = atlasHeight;
        }
        if (first != null) {
            PackingNode node = first.insert(source, atlasWidth, atlasHeight, spacing, padding);
            return node != null ? node : second.insert(source, atlasWidth, atlasHeight, spacing, padding);
        }
        BaseTextureSource placed = (BaseTextureSource) source;
        int w = placed.textureWidth + spacing + padding;
        int h = placed.textureHeight + spacing + padding;
        if (used || w > width || h > height) {
            return null;
        }
        if (w == width && h == height) {
            used = true;
            return this;
        }
        if (width - w > height - h) {
            first = child(left, top, w, height);
            second = child(left + w, top, width - w, height);
        } else {
            first = child(left, top, width, h);
            second = child(left, top + h, width, height - h);
        }
        return first.insert(source, atlasWidth, atlasHeight, spacing, padding);
    }
}
