// Stand-in for the AppCompat delegate's implementation: holds the support action bar and fills a toolbar action bar's menu.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.Window;
import android.widget.Toolbar;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    /** Window callback of the delegate; mActionBarCallback routes the toolbar's menu items. */
    public static final class AppCompatWindowCallback {
        final Activity host;
        public Toolbar.OnMenuItemClickListener mActionBarCallback;

        AppCompatWindowCallback(Activity host) {
            this.host = host;
        }
    }

    public final Object mHost;
    public final AppCompatWindowCallback mAppCompatWindowCallback;
    public ActionBar mActionBar;
    public MenuInflater mMenuInflater;
    public CharSequence mTitle;

    AppCompatDelegateImpl(Activity host) {
        mHost = host;
        mAppCompatWindowCallback = new AppCompatWindowCallback(host);
    }

    /** Creates the window decor action bar when the window has one. */
    public final void initWindowDecorActionBar() {
        if (mActionBar == null && mHost instanceof Activity && ((Activity) mHost).getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            mActionBar = new WindowDecorActionBar();
        }
    }

    /** A toolbar action bar gets the activity's options menu; otherwise the window's menu is invalidated. */
    @Override
    public final void invalidateOptionsMenu() {
        Activity activity = (Activity) mHost;
        // The menu is rebuilt at once here, unlike AppCompat's toolbar action bar, which posts the
        // rebuild to the next animation frame.
        if (mActionBar instanceof ToolbarActionBar) {
            Toolbar toolbar = ((ToolbarActionBar) mActionBar).toolbar;
            Menu menu = toolbar.getMenu();
            menu.clear();
            activity.onCreateOptionsMenu(menu);
            activity.onPrepareOptionsMenu(menu);
            toolbar.setOnMenuItemClickListener(mAppCompatWindowCallback.mActionBarCallback);
        } else {
            activity.invalidateOptionsMenu();
        }
    }
}
