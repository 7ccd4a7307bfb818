package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.BitmapFactory;

import bitmap.BitmapSize;

import engine.BaseRenderer;

import font.Font;

import region.TextureRegion;
import region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

/**
 * The wallpaper's assets: the texture regions of its pictures, the engine that loaded them, the
 * context they were read through and the font.
 */
public final class WallpaperAssets {
    public TiledTextureRegion butterflyA;
    public TiledTextureRegion butterflyB;
    public TiledTextureRegion musicButton;
    public TextureRegion tim2;
    public TextureRegion star;
    public TextureRegion redTim;
    public TextureRegion yellowFirefly;
    public TextureRegion blueFirefly;
    public TextureRegion flowerOrchid;
    public TextureRegion flowerLotus;
    public TextureRegion flowerApricot;
    public TextureRegion flowerDaisy;
    public TextureRegion flowerSakura;
    public TextureRegion snow;
    public TextureRegion leaf;
    public TextureRegion ribbon;
    public TextureRegion candy1;
    public TextureRegion candy2;
    public TextureRegion gift;
    public TextureRegion bell;
    public BaseRenderer engine;
    public Context context;
    public Font font;

    // The size of the picture "picture/<name>" in the assets, read from its bounds only.
    public final BitmapSize pictureSize(String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no memory is allocated for the pixels.
        options.inJustDecodeBounds = true;
        // context must be set before this is called. The stream is closed even when decoding
        // throws.
        try (InputStream in = context.getAssets().open("picture/" + name)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A missing asset leaves 0 x 0; a file that cannot be decoded reports -1 x -1.
        return new BitmapSize(options.outWidth, options.outHeight);
    }
}
