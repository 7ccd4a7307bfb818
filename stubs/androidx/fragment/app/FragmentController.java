// Stand-in for the AndroidX FragmentController of an activity: hands out its support fragment manager.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentController {
    private final Activity host;
    private FragmentManager manager;

    public FragmentController(Activity host) {
        this.host = host;
    }

    /** The support fragment manager, backed by the activity's framework FragmentManager. */
    public final FragmentManager getSupportFragmentManager() {
        if (manager == null) {
            manager = new FragmentManager(host.getFragmentManager());
        }
        return manager;
    }
}
