package unnamed;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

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
        switch (this.kind) {
            case 16: {
                // 点击面包屑节点：回退到该节点对应的目录
                EzSyncPickerActivity ezSyncPickerActivity = (EzSyncPickerActivity) this.target;
                // A click on the last node, the folder already shown, does nothing.
                if (bcn != ((BreadCrumbsView) ezSyncPickerActivity.binding.breadCrumbs).getLastNode()) {
                    BreadCrumbItem item = bcn.item;
                    EzSyncFile ezSyncFile = item instanceof EzSyncFile ? (EzSyncFile) item : null;
                    if (ezSyncFile != null) {
                        // The view model and navigation change only when removeNodesAfter returns
                        // true.
                        if (((BreadCrumbsView) ezSyncPickerActivity.binding.breadCrumbs).removeNodesAfter(bcn)) {
                            EzSyncViewModel ezSyncViewModel = ezSyncPickerActivity.viewModel;
                            ezSyncViewModel.viewMode = ezSyncFile.getId();
                            ezSyncPickerActivity.getSupportFragmentManager().popBackStack(ezSyncFile.getId(), 0);
                            Fragment fragment3 = ezSyncPickerActivity.getSupportFragmentManager().findFragmentByTag(ezSyncFile.getId());
                            EzSyncPickerFragment fragment = fragment3 instanceof EzSyncPickerFragment ? (EzSyncPickerFragment) fragment3 : null;
                            // fragment can be null if the lookup fails, and setCurrentFragment
                            // receives that null.
                            ezSyncPickerActivity.setCurrentFragment(fragment);
                            ezSyncPickerActivity.applyViewSettings();
                        }
                    }
                }
                break;
            }
            default:
                throw new IllegalArgumentException("DispatchingCallback kind " + this.kind + " waits in DispatchingCallbackPendingCases");
        }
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
