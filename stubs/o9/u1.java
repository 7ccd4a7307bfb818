// Stand-in for the AppCompat ActionBar base.
package o9;

public abstract class u1 {
    /** Called when the action bar is replaced. */
    public void m() {
    }
}
