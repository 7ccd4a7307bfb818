// Stand-in for the AndroidX FragmentTransaction: the operations the screens put together and commit.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;

    /** Adds (OP_ADD) or replaces (OP_REPLACE) the fragment in the container view. */
    public abstract void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd);

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    /** Adds the transaction to the back stack under the name. */
    public abstract FragmentTransaction addToBackStack(String name);

    public abstract FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit);

    public abstract int commitAllowingStateLoss();
}
