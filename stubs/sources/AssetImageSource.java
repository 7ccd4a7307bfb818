// Stand-in for the engine's asset bitmap source: an asset picture, sized from its bounds.
package sources;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class AssetImageSource extends BaseTextureSource {
    public final String path;

    private AssetImageSource(String path, int width, int height) {
        super(width, height);
        this.path = path;
    }

    public static AssetImageSource fromAsset(AssetManager assets, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new AssetImageSource(path, options.outWidth, options.outHeight);
    }

    @Override
    public String toString() {
        return path;
    }
}
