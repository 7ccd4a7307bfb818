// Stand-in for the AndroidX FragmentController of an activity: hands out its support fragment manager.
package ma;

import android.app.Activity;

import androidx.fragment.app.k0_2;

public class c_2 {
    private final Activity host;
    private k0_2 manager;

    public c_2(Activity host) {
        this.host = host;
    }

    /** The support fragment manager, backed by the activity's framework FragmentManager. */
    public final k0_2 D() {
        if (manager == null) {
            manager = new k0_2(host.getFragmentManager());
        }
        return manager;
    }
}
