// Compile-only stand-in for a Glide internal.
package k3;

import android.graphics.Bitmap;

public interface j_2 {
    Bitmap a(int width, int height, Bitmap.Config config);

    void b(Bitmap bitmap);

    Bitmap removeLast();

    String j(int width, int height, Bitmap.Config config);

    int o(Bitmap bitmap);
}
