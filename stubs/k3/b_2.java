// Compile-only stand-in for a Glide internal.
package k3;

import android.graphics.Bitmap;

public class b_2 implements k_2 {
    public int b;
    public int c;
    public Bitmap.Config d;
}
