package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * One transaction of a fragment manager (androidx' BackStackRecord, begun by
 * FragmentManager.beginTransaction): the operations are collected, commit hands them to the
 * manager. The four-argument add/replace/doAddOp/addOperation take the operation code of
 * BackStackRecord.doAddOp: 1 adds the fragment to the container, 2 replaces what the container
 * holds.
 */
public final class BackStackTransition {
    public static final int OP_ADD = 1;
    public static final int OP_REPLACE = 2;

    public final FragmentManager manager;
    public final FragmentTransaction transaction;

    public BackStackTransition(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    public final BackStackTransition doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == OP_REPLACE) {
            this.transaction.replace(containerViewId, fragment, tag);
        } else if (containerViewId == 0) {
            this.transaction.add(fragment, tag);
        } else {
            this.transaction.add(containerViewId, fragment, tag);
        }
        return this;
    }

    public final BackStackTransition addOperation(int containerViewId, Fragment fragment, String tag, int opcmd) {
        return doAddOp(containerViewId, fragment, tag, opcmd);
    }

    public final BackStackTransition add(int containerViewId, Fragment fragment, String tag, int opcmd) {
        return doAddOp(containerViewId, fragment, tag, opcmd);
    }

    public final BackStackTransition replace(int containerViewId, Fragment fragment, String tag, int opcmd) {
        return doAddOp(containerViewId, fragment, tag, opcmd);
    }

    public final BackStackTransition add(int containerViewId, Fragment fragment, String tag) {
        return doAddOp(containerViewId, fragment, tag, OP_ADD);
    }

    public final BackStackTransition replace(int containerViewId, Fragment fragment, String tag) {
        return doAddOp(containerViewId, fragment, tag, OP_REPLACE);
    }

    public final BackStackTransition remove(Fragment fragment) {
        this.transaction.remove(fragment);
        return this;
    }

    public final BackStackTransition hide(Fragment fragment) {
        this.transaction.hide(fragment);
        return this;
    }

    public final BackStackTransition show(Fragment fragment) {
        this.transaction.show(fragment);
        return this;
    }

    public final BackStackTransition attach(Fragment fragment) {
        this.transaction.attach(fragment);
        return this;
    }

    public final BackStackTransition detach(Fragment fragment) {
        this.transaction.detach(fragment);
        return this;
    }

    public final BackStackTransition addToBackStack(String name) {
        this.transaction.addToBackStack(name);
        return this;
    }

    /**
     * Queues the transaction on the manager (BackStackRecord.commitInternal); with allowStateLoss
     * it may run after the activity saved its state. The second flag is the form the callers
     * give (BackStackRecord's own); androidx' commit keeps its own state for it. Returns the back
     * stack entry id, or -1 when the transaction was not added to the back stack.
     */
    public final int commitInternal(boolean allowStateLoss, boolean queued) {
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }

    public final int commit(boolean allowStateLoss, boolean queued) {
        return commitInternal(allowStateLoss, queued);
    }

    public final int commitTransaction(boolean allowStateLoss, boolean queued) {
        return commitInternal(allowStateLoss, queued);
    }

    public final int commitWithOptions(boolean allowStateLoss, boolean queued) {
        return commitInternal(allowStateLoss, queued);
    }
}
