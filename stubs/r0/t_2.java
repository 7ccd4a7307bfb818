// Compile-only stand-in for an AndroidX core internal.
package r0;

import android.view.View;

public interface t_2 {
    d2_2 i(View view, d2_2 insets);
}
