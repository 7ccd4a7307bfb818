package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.BitmapFactory;

import bitmap.BitmapSize;

import java.io.IOException;
import java.io.InputStream;

/**
 * The wallpaper's assets: the texture regions a-t, the engine u that loaded them, the service v
 * they were read through and the font w.
 */
public final class zi {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
    public Object t;
    public Object u;
    public Object v;
    public Object w;

    // The size of the picture "picture/<name>" in the assets, read from its bounds only.
    public final BitmapSize a(String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = ((Context) v).getAssets().open("picture/" + name)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new BitmapSize(options.outWidth, options.outHeight);
    }
}
