// Compile-only stand-in for a bottom-sheet window-insets listener.
package j;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class u0_2 {
    public BottomSheetBehavior x;
    public boolean w;
}
