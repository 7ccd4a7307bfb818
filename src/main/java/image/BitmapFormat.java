/*
 * Pairs each Bitmap.Config with a fixed integer code. The codes do not follow declaration order,
 * so ordinal() cannot stand in for code.
 */
package image;

import android.graphics.Bitmap;

public enum BitmapFormat {
    RGBA_8888(Bitmap.Config.ARGB_8888, 4),
    RGB_565(Bitmap.Config.RGB_565, 5),
    RGBA_4444(Bitmap.Config.ARGB_4444, 2),
    A_8(Bitmap.Config.ALPHA_8, 6);

    public final int code;

    public final Bitmap.Config config;

    BitmapFormat(Bitmap.Config config, int code) {
        this.code = code;
        this.config = config;
    }

}
