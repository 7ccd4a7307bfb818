// Stand-in for the AndroidX back stack record: a FragmentTransaction carried out by a framework FragmentTransaction.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    final android.app.FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.manager.beginTransaction();
    }

    @Override
    public final void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        // Every opcode other than OP_REPLACE becomes an add on the framework transaction, whereas
        // AndroidX records whatever opcode it is given.
        if (opcmd == OP_REPLACE) {
            transaction.replace(containerViewId, fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    @Override
    public final FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    @Override
    public final FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    /** Commits; allowStateLoss lets it commit after the state was saved. */
    public final int commitInternal(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    @Override
    public final int commitAllowingStateLoss() {
        return commitInternal(true);
    }
}
