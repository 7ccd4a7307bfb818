// Stand-in for the AndroidX fragment transaction (back stack record): a framework FragmentTransaction.
package androidx.fragment.app;

import android.app.FragmentTransaction;

public class a_2 {
    final FragmentTransaction transaction;

    public a_2(k0_2 manager) {
        transaction = manager.manager.beginTransaction();
    }

    /** Adds (op 1) or replaces (op 2) the fragment in the container view. */
    public final void f(int containerViewId, s_2 fragment, String tag, int op) {
        if (op == 2) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    public final a_2 replace(int containerViewId, s_2 fragment, String tag) {
        f(containerViewId, fragment, tag, 2);
        return this;
    }

    /** Adds the transaction to the back stack under the name. */
    public final a_2 c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public final a_2 addToBackStack(String name) {
        return c(name);
    }

    public final a_2 setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    /** Commits; allowStateLoss lets it commit after the state was saved. */
    public final int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    public final int commitAllowingStateLoss() {
        return e(true);
    }
}
