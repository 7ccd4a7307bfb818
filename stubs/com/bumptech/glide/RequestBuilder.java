// Stand-in for Glide's request builder: loads the model (Bitmap, file path or Uri, http URL) into an ImageView or a RemoteViews target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import imagecache.CacheStrategy;
import transform.FadeTransition;

public class RequestBuilder<T> {
    public final Glide glide;
    public Object model;
    public boolean isModelSet;
    private int width = -1, height = -1;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
    }

    /**
     * The options are ignored here; Glide merges them into the request.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    /** The bitmap is scaled down to fit inside width x height. */
    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** The stand-in keeps no memory cache. */
    public RequestBuilder<T> skipMemoryCache(boolean skip) {
        return this;
    }

    /** The stand-in keeps no disk cache. */
    public RequestBuilder<T> diskCacheStrategy(CacheStrategy strategy) {
        return this;
    }

    /** Scale-only transform: the picture is shown as loaded. */
    public RequestBuilder<T> i(DownsampleStrategy strategy, FadeTransition transformation, boolean required) {
        return this;
    }

    /** Shows the picture: at once for local models, from a worker thread for URLs. */
    public ImageView into(ImageView view) {
        // A local model decodes on the caller's thread, but Glide always loads asynchronously.
        if (!isRemote()) {
            view.setImageBitmap(loadQuietly());
            return view;
        }
        glide.worker.execute(() -> {
            Bitmap bitmap = loadQuietly();
            glide.mainHandler.post(() -> view.setImageBitmap(bitmap));
        });
        return view;
    }

    /** URLs asked for on the main thread are fetched on a worker and handed over on the executor; the rest load right here. */
    public NotificationTarget into(NotificationTarget target, RequestBuilder<?> options, Executor callbackExecutor) {
        if (isRemote() && Looper.myLooper() == Looper.getMainLooper()) {
            glide.worker.execute(() -> {
                Bitmap bitmap = loadQuietly();
                callbackExecutor.execute(() -> target.onResourceReady(bitmap));
            });
        } else {
            target.onResourceReady(loadQuietly());
        }
        return target;
    }

    private boolean isRemote() {
        String text = String.valueOf(model);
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
        if (model instanceof Bitmap) return (Bitmap) model;
        if (isRemote()) return fetch(model.toString());
        return BitmapFactory.decodeFile(model instanceof Uri ? ((Uri) model).getPath() : (String) model);
    }

    private static Bitmap fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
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
