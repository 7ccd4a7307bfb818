/*
 * Loads a wallpaper picture from app storage into a texture atlas and puts a sprite showing it at
 * the front of the scene's children. loadImage first probes only the image bounds, then releases
 * the previous sprite, rebuilds or reuses the atlas, decodes the file or a bundled asset fallback,
 * sizes the new sprite from baseWidth, baseHeight and scaleMode, and attaches it. sprite, texture
 * and the cached image size persist between calls, so each call builds on state from the last.
 */
package wallpaper.scene;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.quanedor.jesus.WallpaperService;
import app.push.AppConfig;
import app.push.IconDeque;
import app.push.WallpaperRenderer;
import engine.BaseRenderer;
import entity.BaseEntity;
import actions.SceneRunnable;
import options.TextureOptions;
import region.TextureRegion;
import scene.Scene;
import sources.AssetImageSource;
import sources.FileImageSource;
import sprites.Sprite;
import texture.TextureRegionFactory;
import app.tasks.RunnableQueue;
import atlas.TextureAtlas;

import java.io.File;

public final class ImageLoader {
    public final Context context;
    public final Scene scene;
    public final BaseRenderer game;

    /**
     * Holds the sprite from the previous call; if loading throws before a new Sprite is built,
     * this old one is what gets reattached below.
     */
    public Sprite sprite = null;

    public TextureAtlas texture = null;

    public float baseWidth;
    public float baseHeight;

    /**
     * Image size from the most recent bounds probe, compared on each call to decide whether the
     * atlas must be rebuilt.
     */
    public int imageWidth;
    public int imageHeight;

    public int scaleMode;
    public String imageName = "p1";

    public float offsetX = 0;
    public float scaleWidth = 100;
    public float scaleHeight = 100;
    public boolean needsRedraw;

    public ImageLoader(Context context, Scene scene, BaseRenderer renderer) {
        this.context = context;
        this.scene = scene;
        this.game = renderer;
    }

    public final void loadImage(String imagePath) {
        Log.w("mira debug", "onload image" + imagePath);
        imageName = imagePath;
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without decoding
        // pixels, so the size check is cheap.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile("/data/data/com.quanedor.wintersnow/files/data/" + imagePath,
                options);
        // A size change raises AppConfig.atlasSizeChanged, which below forces a new atlas sized to the
        // new image.
        if (imageHeight != options.outHeight || imageWidth != options.outWidth) {
            imageHeight = options.outHeight;
            imageWidth = options.outWidth;
            AppConfig.atlasSizeChanged = true;
        }
        if (sprite != null) {
            game.bufferManager.unload(sprite.vertexBuffer);
            if (texture != null) {
                texture.sources.clear();
                texture.needsUpload = true;
            }
            // The old sprite is handed to the renderer as a SceneRunnable, added under the queue's
            // lock.
            SceneRunnable task = new SceneRunnable(this, 5, sprite);
            RunnableQueue queue = game.runnableQueue;
            synchronized (queue) {
                queue.queue.add(task);
            }
        }

        try {
            if (texture != null) {
                texture.sources.clear();
                texture.needsUpload = true;
            }
            File f = new File("/data/data/com.quanedor.wintersnow/files/data/" + imagePath);
            // A zero or negative size, such as from a failed bounds decode, falls back to 1280x800
            // so the atlas is never empty.
            if (imageHeight <= 0) {
                imageHeight = 800;
            }
            if (imageWidth <= 0) {
                imageWidth = 1280;
            }
            TextureRegion textureData = null;
            Log.d("Mira debug", " read from file ");
            // Clearing the flag here means a later call with a same-sized image reuses this atlas,
            // only refilling its sources.
            if (texture == null || AppConfig.atlasSizeChanged) {
                texture = new TextureAtlas(game.textureManager, imageWidth, imageHeight,
                        TextureOptions.STANDARD);
                AppConfig.atlasSizeChanged = false;
            }
            game.textureManager.load(texture);
            if (!f.exists()) {
                Log.d("Mira debug",
                        "/data/data/com.quanedor.wintersnow/files/data/" + imagePath + "not" +
                                " existed reload p1");
                try {
                    AssetImageSource source = AssetImageSource
                            .fromAsset(context.getAssets(), "picture/p1");
                    // On OutOfMemoryError textureData stays null and the sprite below is built
                    // without a region.
                    textureData = TextureRegionFactory.createFromSource(texture, source);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    System.gc();
                }
            } else {
                FileImageSource source = FileImageSource.fromFile(f);
                textureData = TextureRegionFactory.createFromSource(texture, source);
            }
            // Every scaleMode except 2 widens the sprite by half, e.g. baseWidth 720 gives 1080.
            float width = baseWidth;
            if (scaleMode != 2) {
                width = width * 1.5f;
            }

            sprite = new Sprite(0f, 0f, width,
                    baseHeight, textureData, this.game.bufferManager);
            // In mode 2 a portrait image gets a square sprite of baseHeight per side, e.g.
            // 800x1280 with baseHeight 1920 becomes 1920x1920; vertices are refreshed after each
            // size change.
            if (scaleMode == 2) {
                if (imageWidth < imageHeight) {
                    sprite.width = baseHeight;
                    sprite.updateVertices();
                    sprite.height = baseHeight;
                    sprite.updateVertices();
                }
            }
        } catch (Exception localIOException) {
            localIOException.printStackTrace();
        }
        if (sprite != null) {
            // Detaching first keeps the sprite from sitting under two parents; the parent link is
            // then set by hand because the sprite is inserted straight into children.
            if (sprite.parent != null) {
                if (sprite.parent != null) {
                    ((BaseEntity) sprite.parent).detachChild(sprite);
                }
            }
            this.scene.checkCanAttach(sprite);
            if (this.scene.children == null) this.scene.children = new IconDeque(4);
            this.scene.children.addFirst(sprite);
            BaseEntity targetSprite = sprite;
            targetSprite.parent = scene;
            WallpaperService service = WallpaperService.instance;
            // Without a running service instance the sprite stays at 0,0.
            if (service != null) {
                sprite.setPosition(service.touchOffsetX, service.touchOffsetY);
            }
        }
    }
}
