// Stand-in for AppCompatActivity: a FragmentActivity with an AppCompat delegate.
package j;

import androidx.fragment.app.FragmentActivity;

public class q_2 extends FragmentActivity {
    private n0_2 delegate;

    /** The AppCompat delegate. */
    public final n0_2 y() {
        if (delegate == null) {
            delegate = new n0_2(this);
        }
        return delegate;
    }
}
