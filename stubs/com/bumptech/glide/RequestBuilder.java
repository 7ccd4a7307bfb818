// Stand-in for Glide's request builder: loads the model (File, Uri, path, Bitmap, http URL) into an ImageView or a RemoteViews target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import imagecache.CacheStrategy;
import target.RemoteViewsTarget;
import transform.FadeTransition;

public class RequestBuilder<T> {
    public final Glide glide;
    public final Context context;
    public Object model;
    public boolean isModelSet;
    private int width = -1, height = -1;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    /** The bitmap is scaled down to fit inside width x height. */
    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** skipMemoryCache: the stand-in keeps no memory cache. */
    public RequestBuilder<T> m(boolean skip) {
        return this;
    }

    /** diskCacheStrategy: the stand-in keeps no disk cache. */
    public RequestBuilder<T> d(CacheStrategy strategy) {
        return this;
    }

    /** Scale-only transform: the picture is shown as loaded. */
    public RequestBuilder<T> i(transform.CacheStrategy strategy, FadeTransition transformation, boolean required) {
        return this;
    }

    /** Clears the view, then shows the picture: at once for local models, from a worker thread for URLs. */
    public ImageView into(ImageView view) {
        checkModel();
        glide.viewRequests.put(view, this);
        view.setImageDrawable(null);
        if (!isRemote()) {
            view.setImageBitmap(loadQuietly());
            return view;
        }
        glide.worker.execute(() -> {
            Bitmap bitmap = loadQuietly();
            glide.mainHandler.post(() -> {
                if (glide.viewRequests.get(view) == this) view.setImageBitmap(bitmap);
            });
        });
        return view;
    }

    /** Local models reach the target at once; URLs called from the main thread are fetched on a worker and handed over on the executor, else fetched right here. */
    public RemoteViewsTarget into(RemoteViewsTarget target, RequestBuilder<?> options, Executor callbackExecutor) {
        checkModel();
        boolean remote = isRemote();
        if (remote && Looper.myLooper() == Looper.getMainLooper()) {
            glide.worker.execute(() -> {
                Bitmap bitmap = loadQuietly();
                callbackExecutor.execute(() -> target.onResourceReady(bitmap));
            });
        } else {
            target.onResourceReady(loadQuietly());
        }
        return target;
    }

    private void checkModel() {
        if (!isModelSet) throw new IllegalArgumentException("You must set a model before calling into()");
    }

    private boolean isRemote() {
        String text = model instanceof Uri || model instanceof String ? model.toString() : "";
        return text.startsWith("http://") || text.startsWith("https://");
    }

    private Bitmap loadQuietly() {
        try {
            return scale(load());
        } catch (IOException | RuntimeException e) {
            Log.w("Glide", "Load failed for " + model, e);
            return null;
        }
    }

    private Bitmap load() throws IOException {
        Object source = model;
        if (source instanceof Bitmap) return (Bitmap) source;
        if (source instanceof File) return BitmapFactory.decodeFile(((File) source).getPath());
        if (isRemote()) return fetch(source.toString());
        if (source instanceof String) return BitmapFactory.decodeFile((String) source);
        if (source instanceof Uri) {
            Uri uri = (Uri) source;
            if ("file".equals(uri.getScheme())) return BitmapFactory.decodeFile(uri.getPath());
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
        throw new IOException("Unsupported model " + source);
    }

    private static Bitmap fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } finally {
            connection.disconnect();
        }
    }

    private Bitmap scale(Bitmap bitmap) {
        if (bitmap == null || width <= 0 || height <= 0) return bitmap;
        float factor = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (factor >= 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * factor)),
                Math.max(1, Math.round(bitmap.getHeight() * factor)), true);
    }
}
