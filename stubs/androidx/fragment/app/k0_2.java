// Stand-in for the AndroidX FragmentManager: the activity's framework FragmentManager.
package androidx.fragment.app;

import android.app.FragmentManager;

public class k0_2 {
    final FragmentManager manager;

    public k0_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** Finds a fragment by its tag. */
    public final s_2 B(String tag) {
        return (s_2) manager.findFragmentByTag(tag);
    }

    public final a_2 beginTransaction() {
        return new a_2(this);
    }
}
