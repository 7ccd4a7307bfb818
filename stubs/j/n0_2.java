// Stand-in for the AppCompat delegate: holds the support action bar and fills a toolbar action bar's menu.
package j;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.Window;
import android.widget.Toolbar;

import o9.u1;

public class n0_2 {
    /** Window callback of the delegate; x routes the toolbar's menu items. */
    public static final class Callback {
        final Activity host;
        public Toolbar.OnMenuItemClickListener x;

        Callback(Activity host) {
            this.host = host;
        }
    }

    public final Object F;
    public final Callback I;
    public u1 K;
    public MenuInflater L;
    public CharSequence M;

    n0_2(Activity host) {
        F = host;
        I = new Callback(host);
    }

    /** Creates the window decor action bar when the window has one. */
    public final void C() {
        if (K == null && F instanceof Activity && ((Activity) F).getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            K = new a1_2();
        }
    }

    /** Invalidates the options menu; a toolbar action bar gets the activity's options menu. */
    public final void b() {
        Activity activity = (Activity) F;
        if (K instanceof v0_2) {
            Toolbar toolbar = ((v0_2) K).a;
            Menu menu = toolbar.getMenu();
            menu.clear();
            activity.onCreateOptionsMenu(menu);
            activity.onPrepareOptionsMenu(menu);
            toolbar.setOnMenuItemClickListener(I.x);
        } else {
            activity.invalidateOptionsMenu();
        }
    }
}
