// Compile-only stand-in for an AndroidX fragment view-state helper.
package transition;

import android.view.View;

public final class ViewStates {
    public static void apply(int state, View view) {
    }
}
