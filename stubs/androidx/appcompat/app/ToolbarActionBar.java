// Stand-in for AppCompat's toolbar action bar: shows the title on the toolbar and routes its menu items.
package androidx.appcompat.app;

import android.view.Window;
import android.widget.Toolbar;

public class ToolbarActionBar extends ActionBar {
    final Toolbar toolbar;
    /** Sends a toolbar menu item to the activity's menu handling. */
    public final Toolbar.OnMenuItemClickListener mMenuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatDelegateImpl.AppCompatWindowCallback callback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        mMenuCallback = item -> callback.host.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }
}
