// Stand-in for AppCompatActivity: a framework Activity with a support fragment manager and an AppCompat delegate.
package j;

import android.app.Activity;

import androidx.fragment.app.k0_2;

import ma.c_2;

public class q_2 extends Activity {
    public final c_2 O = new c_2(this);
    private n0_2 delegate;

    public final k0_2 getSupportFragmentManager() {
        return O.D();
    }

    /** Back first pops the fragment back stack, as AndroidX's fragment manager does through the activity. */
    @Override
    public void onBackPressed() {
        if (!getFragmentManager().isStateSaved() && getFragmentManager().popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    /** The AppCompat delegate. */
    public final n0_2 y() {
        if (delegate == null) {
            delegate = new n0_2(this);
        }
        return delegate;
    }
}
