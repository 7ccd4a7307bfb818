// Stand-in for the drawer toggle's toolbar delegate: puts the indicator on the toolbar's navigation button.
package j;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

public class c_2 {
    private final Toolbar toolbar;

    public c_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** Whether the navigation button shows; a toolbar always has it. */
    public final boolean g() {
        return true;
    }

    /** Sets the navigation button's indicator and its content description. */
    public final void A(Drawable indicator, int contentDescriptionRes) {
        toolbar.setNavigationIcon(indicator);
        toolbar.setNavigationContentDescription(contentDescriptionRes);
    }
}
