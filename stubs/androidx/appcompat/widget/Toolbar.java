// Stand-in for AppCompat's Toolbar: the framework Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This toolbar has no action views for back to collapse, so nothing is registered. */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
    }
}
