// Stand-in for the AppCompat ActionBar base.
package androidx.appcompat.app;

public abstract class ActionBar {
    /** Called when the action bar is replaced. */
    public void onDestroy() {
    }
}
