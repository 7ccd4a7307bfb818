// Stand-in for the AppCompat delegate: the AppCompat behaviour an activity hands over.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    public abstract void invalidateOptionsMenu();
}
