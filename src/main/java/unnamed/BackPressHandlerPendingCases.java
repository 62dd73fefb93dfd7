/*
 * Cases of BackPressHandler waiting for their host classes to come into the build; each goes back into
 * BackPressHandler's switch when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.offline.information.LocalFileInformationActivity;
import com.velveza.aidata.plus.offline.search.LocalFileSearchActivity;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;
import com.velveza.aidata.plus.search.BaseSearchActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.information.ShareFolderInformationActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.aidata.plus.sharefolder.search.ShareFolderSearchActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

final class BackPressHandlerPendingCases {
    @Override
   public final void handleOnBackPressed() {
        // Chooses the back behaviour by callbackId and casts target to the screen that kind
        // serves; a kind with no case here leaves the switch without doing anything.
        switch (this.callbackId) {
        // kind 0: nothing constructs it (each search screen in the build constructs its own kind: 3, 11, 27)
         case 0: {
            // Search screen: while the record list is visible (visibility 0 is VISIBLE) and a
            // search key is held, back only writes that key back into the input; in every other
            // state the screen finishes.
            BaseSearchActivity activity = (BaseSearchActivity) this.target;
            View recordList = (RecyclerView) activity.getBinding().recordList;
            Intrinsics.checkNotNullExpressionValue(recordList, "recordList");
            if (recordList.getVisibility() == 0 && activity.searchKey != null) {
               TextView searchInput = (EditText) activity.getBinding().searchInput;
               String searchKey = activity.searchKey;
               searchInput.setText(searchKey != null ? searchKey : "");
            } else {
               activity.finish();
            }

            // The keyboard is hidden in both branches, including when the screen is finishing.
            activity.hideKeyboard();
            break;
         }
        // kind 4: the built FileBackupRecordActivity is a written screen without the crumbs, binding and
        // recordFragment read here, and nothing constructs kind 4
         case 4: {
            // Folder browser of backup records: back climbs one breadcrumb level, and it closes
            // the screen only when a single crumb is left.
            FileBackupRecordActivity activity = (FileBackupRecordActivity) this.target;
            FileBackupRecordBinding binding = activity.binding;
            // Every read of binding goes through this check, so an uninitialised binding throws an
            // UninitializedPropertyAccessException instead of handing back a null view.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            if (((BreadCrumbsView) binding.breadCrumbs).getNodeCount() == 1) {
               activity.finish();
            } else {
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               ((BreadCrumbsView) binding.breadCrumbs).removeLastNode();
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               // After the removal, the new last crumb decides what happens: only a
               // FileBackupDirectory item triggers a reload, and any other item leaves the crumb
               // removed with the list as it was.
               BreadCrumbNode node = ((BreadCrumbsView) binding.breadCrumbs).getLastNode();
               BreadCrumbItem item = node != null ? node.item : null;
               FileBackupDirectory dir = item instanceof FileBackupDirectory ? (FileBackupDirectory) item : null;
               if (dir != null) {
                  RecordFragment recordFragment = activity.recordFragment;
                  if (recordFragment != null) {
                     // The list is emptied and the refresh spinner turned on before loadDirectory
                     // is asked for dir, the folder one level up.
                     recordFragment.setItems(EmptyItemList.INSTANCE);
                  }

                  binding = activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                     throw null;
                  }

                  ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
                  activity.getViewModel().loadDirectory(dir);
               }
            }
            break;
         }
        // kind 12: waits on LocalUploadActivity
         case 12: {
            // Upload-destination browser: with more than one crumb, back goes up a folder; at the
            // root it either leaves for the login step or ends the task.
            LocalUploadActivity activity = (LocalUploadActivity) this.target;
            if (activity.getBinding().breadCrumbs.getNodeCount() > 1) {
               if (activity.getBinding().breadCrumbs.removeLastNode()) {
                  // The fragment stack is popped only while more than one entry remains, so the
                  // first folder fragment is never popped; removing the crumb above still moves
                  // the level.
                  if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                     activity.getSupportFragmentManager().popBackStack();
                  }

                  BreadCrumbNode lastNode = activity.getBinding().breadCrumbs.getLastNode();
                  BreadCrumbItem item = lastNode != null ? lastNode.item : null;
                  ShareFolderFile file = item instanceof ShareFolderFile ? (ShareFolderFile) item : null;
                  if (file != null) {
                     // Folder fragments are found by the tag made from getFilePathHex; if none
                     // matches, currentFragment keeps its old value while the toolbar and view
                     // mode still follow the new crumb.
                     Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(file.getFilePathHex());
                     LocalUploadFragment uploadFragment = fragment instanceof LocalUploadFragment ? (LocalUploadFragment) fragment : null;
                     if (uploadFragment != null) {
                        activity.currentFragment = uploadFragment;
                     }

                     activity.updateToolbar(file);
                     activity.syncViewMode();
                  }
               }
            } else {
               // At the root, the shared breadcrumbs are cleared before the screen decides where
               // to go.
               BreadCrumbsUtil.clear();
               // Leaving from the login fragment ends the task with result code 0
               // (RESULT_CANCELED). From a folder, back returns to the held login fragment when
               // there is one; otherwise the task ends without setResult being called here.
               if (activity.currentFragment instanceof LocalUploadLoginFragment) {
                  activity.setResult(0);
                  activity.finishAndRemoveTask();
               } else {
                  LocalUploadLoginFragment pending = activity.pendingFragment;
                  if (pending != null) {
                     activity.switchFragment(pending);
                  } else {
                     activity.finishAndRemoveTask();
                  }
               }
            }
            break;
         }
        // kind 13: LockedEditActivity's back in a decompiled Java form; the built LockedEditActivity
        // (Kotlin) has this back handling inline and constructs no kind 13 (a repeat, stays out)
         case 13: {
            // Passcode edit screen: the model is reset on every back press, and then
            // entranceStatus and statusIndex decide whether to step back or call setLockEnabled
            // with false.
            LockedEditActivity activity = (LockedEditActivity) this.target;
            activity.getViewModel().reset();
            String status = activity.getViewModel().entranceStatus;
            int hash = status.hashCode();
            // Each branch acts only when both the hash test and the equals test on entranceStatus
            // hold; any other status does nothing beyond the reset above.
            if (hash != -831090313) {
               if (hash != -358402501) {
                  // Revoking has no steps: back calls setLockEnabled with false straight away.
                  if (hash == 6102846 && status.equals("LOCK_ENTRANCE_STATUS_REVOKE")) {
                     LockedEditActivity.setLockEnabled(activity, false);
                  }
               } else if (status.equals("LOCK_ENTRANCE_STATUS_ENABLE")) {
                  // Enabling has two stages: at index 0, back calls setLockEnabled with false; at
                  // any other index, it returns to 0 and redraws.
                  if (activity.getViewModel().statusIndex == 0) {
                     LockedEditActivity.setLockEnabled(activity, false);
                  } else {
                     activity.getViewModel().statusIndex = 0;
                     activity.refreshUi();
                  }
               }
            } else if (status.equals("LOCK_ENTRANCE_STATUS_RESET")) {
               // Resetting goes back one step per press: index 2 goes to 1, 1 goes to 0, and
               // setLockEnabled(false) is called only at 0, so starting from index 2 takes three
               // presses. An index above 2 leaves the state unchanged.
               int statusIndex = activity.getViewModel().statusIndex;
               if (statusIndex != 0) {
                  if (statusIndex != 1) {
                     if (statusIndex == 2) {
                        activity.getViewModel().statusIndex = 1;
                        activity.refreshUi();
                     }
                  } else {
                     activity.getViewModel().statusIndex = 0;
                     activity.refreshUi();
                  }
               } else {
                  LockedEditActivity.setLockEnabled(activity, false);
               }
            }
            break;
         }
        }
    }

}
