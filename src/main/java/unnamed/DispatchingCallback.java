package unnamed;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;

// 按 kind 把各种回调分派到不同的目标对象
public final class DispatchingCallback
        implements ResultHandler,
        NodeClickListener,
        NavigationBarView.OnItemSelectedListener {

    /**
     * kind picks the branch in each callback method. target must have the type that branch casts
     * to, or the call fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchingCallback(int typeCode, Object targetO) {
        this.kind = typeCode;
        this.target = targetO;
    }

    @Override
    public void onResult(Object o) {
        throw new IllegalArgumentException("DispatchingCallback kind " + this.kind + " waits in DispatchingCallbackPendingCases");
    }

    @Override
    public void onNodeSelected(BreadCrumbNode bcn) {
        throw new IllegalArgumentException("DispatchingCallback kind " + this.kind + " waits in DispatchingCallbackPendingCases");
    }

    /**
     * Kind 26 (body in DispatchingCallbackPendingCases until MainActivity comes in): MainActivity's bottom bar. Each item shows the fragment that
     * MainActivity.initFragments builds for it (the fields are named apart from what they hold:
     * localFileFragment is the share folders tab, taskFragment EzSync, shareFolderFragment the
     * local files, backupFragment the tasks). Every path returns true, so the bar marks the item
     * selected. The task item also clears the badge and updated flags first.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        throw new IllegalArgumentException("DispatchingCallback kind " + this.kind + " waits in DispatchingCallbackPendingCases");
    }
}
