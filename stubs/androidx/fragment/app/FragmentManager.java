// Stand-in for the AndroidX FragmentManager: the activity's framework FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * A framework fragment under the tag that is not an AndroidX Fragment makes this cast throw
     * ClassCastException.
     */
    public final Fragment findFragmentByTag(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }

    public final FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }
}
