// Compile-only stand-in for a Play Services internal.
package p5;

import android.content.Context;

public class f_2 {
    public f_2(Context context, d_2 value) {
    }
}
