// Compile-only stand-in for a Glide internal.
package a4;

import android.graphics.Bitmap;

public final class m_2 {
    public static char[] a;
    public static char[] b;

    public static int c(Bitmap bitmap) {
        return 0;
    }
}
