// Stand-in for the engine's file bitmap source: a picture file, sized from its bounds.
package sources;

import android.graphics.BitmapFactory;

import java.io.File;

public final class FileImageSource extends BaseTextureSource {
    public final File file;

    private FileImageSource(File file, int width, int height) {
        super(width, height);
        this.file = file;
    }

    public static FileImageSource fromFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return new FileImageSource(file, options.outWidth, options.outHeight);
    }

    @Override
    public String toString() {
        return file.getPath();
    }
}
