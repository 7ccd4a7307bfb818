// Stand-in for the AndroidX FragmentActivity: a framework Activity with a support fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public final FragmentController mFragments = new FragmentController(this);

    public final FragmentManager getSupportFragmentManager() {
        return mFragments.getSupportFragmentManager();
    }

    /** Back first pops the fragment back stack, as AndroidX's fragment manager does through the activity. */
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().isStateSaved() && getFragmentManager().popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }
}
