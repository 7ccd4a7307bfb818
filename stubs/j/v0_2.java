// Stand-in for AppCompat's toolbar action bar: shows the title on the toolbar and routes its menu items.
package j;

import android.view.Window;
import android.widget.Toolbar;

import o9.u1;

public class v0_2 extends u1 {
    public final Toolbar a;
    /** Sends a toolbar menu item to the activity's menu handling. */
    public final Toolbar.OnMenuItemClickListener c;

    public v0_2(Toolbar toolbar, CharSequence title, n0_2.Callback callback) {
        a = toolbar;
        toolbar.setTitle(title);
        c = item -> callback.host.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }
}
