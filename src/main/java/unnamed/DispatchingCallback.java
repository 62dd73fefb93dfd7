package unnamed;

import com.velveza.aidata.plus.R;

import com.velveza.aidata.plus.MainActivity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;

// 按 kind 把各种回调分派到不同的目标对象
public final class DispatchingCallback
        implements ResultHandler,
        NodeClickListener,
        ShareAppCallback,
        NavigationBarView.OnItemSelectedListener,
        BindCallback,
        PopupMenu.OnDismissListener,
        OnSuccessListener,
        OnFailureListener {

    /**
     * kind picks the branch in each callback method. target must have the type that branch casts
     * to, or the call fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public final Object second;

    public DispatchingCallback(int typeCode, Object targetO) {
        this.kind = typeCode;
        this.target = targetO;
        this.second = null;
    }

    public DispatchingCallback(int typeCode, Object targetO, Object second) {
        this.kind = typeCode;
        this.target = targetO;
        this.second = second;
    }

    /**
     * Kind 23: the QR scanner's camera is bound (CameraFlowCollector); from now on the first text
     * the analyzer decodes goes to the listener (second).
     */
    @Override
    public void onBound() {
        if (kind != 23) {
            throw new IllegalArgumentException("DispatchingCallback kind " + this.kind + " has no onBound");
        }
        ScanRepository repository = ((FolderScanViewModel) this.target).repository;
        repository.listener = (Function1) this.second;
        repository.scanning = true;
    }

    @Override
    public void onResult(Object o) {
        // kind 7: the local full screen gets the information screen's result. Kind 0 waits in
        // DispatchingCallbackPendingCases.
        if (kind != 7) {
            throw new IllegalArgumentException("DispatchingCallback kind " + this.kind + " waits in DispatchingCallbackPendingCases");
        }
        ActivityResult activityResult = (ActivityResult) o;
        LocalFileFullscreenActivity binding = (LocalFileFullscreenActivity) this.target;
        // 返回结果里带回的位置，有效时切换到该页
        int mCurrentPosition = -1;
        Intent intent = activityResult.getData();
        if (intent != null) {
            mCurrentPosition = intent.getIntExtra("POSITION", -1);
        }
        // A missing intent or a missing extra gives -1, so the page does not change. false
        // switches pages without a smooth scroll.
        if (mCurrentPosition >= 0) {
            binding.mBinding.viewPager.setCurrentItem(mCurrentPosition, false);
        }
    }

    // Kinds 1, 2 and 4: Block Store's answer (the login's backup stored, the launcher's and the
    // login screen's retrieve) goes to the DirectoryDeleteTask.
    @Override
    public void onSuccess(Object failure) {
        // Every kind casts target to DirectoryDeleteTask and passes the value to the same invoke.
        DirectoryDeleteTask dirDeleteTask = (DirectoryDeleteTask) this.target;
        switch (kind) {
            case 1:
                dirDeleteTask.invoke(failure);
                break;
            case 2:
                dirDeleteTask.invoke(failure);
                break;
            default:
                dirDeleteTask.invoke(failure);
                break;
        }
    }

    // Kinds 3 (the launcher) and 5 (the login screen): a failed Block Store retrieve.
    @Override
    public void onFailure(Exception exception) {
        // kind 3 reports Boolean.FALSE and every other kind reports null. Both print the stack
        // trace first.
        switch (kind) {
            case 3:
                LibraryMapper action = (LibraryMapper) this.target;
                exception.printStackTrace();
                action.invoke(Boolean.FALSE);
                break;
            default:
                LoginActionHandler loginActionHandler = (LoginActionHandler) target;
                exception.printStackTrace();
                loginActionHandler.invoke(null);
        }
    }

    @Override
    public void onAppSelected(ResolveInfo resolveInfo, List list) {
        ShareSheetDialogFragment dialog = (ShareSheetDialogFragment) this.target;
        FragmentActivity activity = dialog.getActivity();
        // If the fragment is detached and getActivity returns null, nothing is shared.
        if (activity != null) {
            // 只分享仍然存在的本地文件
            ArrayList fileList = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                LocalFile localFile = (LocalFile) iterator.next();
                File file2 = null;
                // An exception while building or checking one File drops only that item, not the
                // whole share.
                try {
                    file2 = new File(localFile.getPath());
                    if (!file2.exists()) {
                        file2 = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    file2 = null;
                }
                if (file2 != null) {
                    fileList.add(file2);
                }
            }
            // fileList can be empty when no path exists; it is still passed on.
            FileUtils.Companion.shareFiles(activity, fileList, resolveInfo);
        }
    }

    @Override
    public void onNodeSelected(BreadCrumbNode bcn) {
        switch (this.kind) {
            case 16: {
                // 点击面包屑节点：回退到该节点对应的目录
                EzSyncPickerActivity ezSyncPickerActivity = (EzSyncPickerActivity) this.target;
                // A click on the last node, the folder already shown, does nothing.
                if (bcn != ezSyncPickerActivity.binding.breadCrumbs.getLastNode()) {
                    BreadCrumbItem item = bcn.item;
                    EzSyncFile ezSyncFile = item instanceof EzSyncFile ? (EzSyncFile) item : null;
                    if (ezSyncFile != null) {
                        // The view model and navigation change only when removeNodesAfter returns
                        // true.
                        if (ezSyncPickerActivity.binding.breadCrumbs.removeNodesAfter(bcn)) {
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
     * Kind 26: MainActivity's bottom bar. Each item shows the fragment that
     * MainActivity.initFragments builds for it (the fields are named apart from what they hold:
     * localFileFragment is the share folders tab, taskFragment EzSync, shareFolderFragment the
     * local files, backupFragment the tasks). Every path returns true, so the bar marks the item
     * selected. The task item also clears the badge and updated flags first.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity activity = (MainActivity) this.target;
        // R ids are not constants here, so the items are told apart with if/else.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.main_navigation_ez_sync) {
            activity.showFragment(activity.taskFragment);
        } else if (itemId == R.id.main_navigation_nas) {
            activity.showFragment(activity.nasFragment);
        } else if (itemId == R.id.main_navigation_offline) {
            activity.showFragment(activity.shareFolderFragment);
        } else if (itemId == R.id.main_navigation_share_folder) {
            activity.showFragment(activity.localFileFragment);
        } else if (itemId == R.id.main_navigation_share_link) {
            activity.showFragment(activity.ezSyncFragment);
        } else if (itemId == R.id.main_navigation_task) {
            SettingsHolder.Companion.getInstance(activity).setTaskBadgeShown(false);
            SettingsHolder.Companion.getInstance(activity).setTaskUpdated(false);
            activity.updateTaskBadge();
            activity.showFragment(activity.backupFragment);
        }
        return true;
    }

    /**
     * kind is always 6 here. Only the fragment is kept; the activity argument is not stored.
     */
    public DispatchingCallback(ShareSheetDialogFragment bind, LocalFileFullscreenActivity activity) {
        this.kind = 6;
        this.target = bind;
        this.second = null;
    }

    // Kind 17: the EzSync search row menu's dismiss: the row's file and the selection are cleared
    // (the menu's action has read them by then). Nothing happens while fileListFragment is null.
    @Override
    public void onDismiss(PopupMenu menu) {
        EzSyncSearchFragment ezSyncSearchFragment = (EzSyncSearchFragment) this.target;
        EzSyncFileListFragment fileListFragment = ezSyncSearchFragment.fileListFragment;
        if (fileListFragment != null) {
            FileListAdapter listModel = fileListFragment.getListModel();
            listModel.selectedFile = null;
            listModel.selectedFolders().clear();
            listModel.selectedFiles().clear();
        }
    }
}
