/*
 * Implements a single OnBackPressedCallback whose handleOnBackPressed switches on an integer id to
 * run one screen's back behaviour. The screen, a FragmentManager or a Kotlin function is held in
 * an untyped target field and cast back inside the matching case. Many cases end the screen by
 * setting an activity result, either RESULT_OK (-1) or RESULT_CANCELED (0), sometimes with a
 * POSITION or login extra, and then calling finish. Folder pickers instead step back one
 * bread-crumb node and re-select that folder's fragment, leaving only from the root. Several cases
 * hand data back through static fields of other classes rather than the Intent, so those writes
 * come before finish.
 */
package unnamed;

import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;

import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import com.velveza.aidata.plus.sharefolder.search.ShareFolderSearchActivity;
import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.R;

import com.velveza.aidata.plus.MainActivity;

import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.information.ShareFolderInformationActivity;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import com.velveza.aidata.plus.offline.search.LocalFileSearchActivity;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.offline.information.LocalFileInformationActivity;
import java.util.ArrayList;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.settings.instruction.InstructionActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;


import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Back callback shared by many screens; {@code callbackId} selects which screen's back handling runs.
 */
public final class BackPressHandler extends OnBackPressedCallback {
   /**
    * Receiver for the selected case, stored as Object and cast to the concrete type inside
    * handleOnBackPressed. Pairing an id with a target of another type fails there with
    * ClassCastException, not at construction.
    */
   public final Object target;
   /**
    * Picks the switch branch in handleOnBackPressed. Ids with no case, such as 4 or 12, reach the
    * default branch and throw IllegalArgumentException when back is pressed, not when the handler
    * is built.
    */
   public final int callbackId;

   /**
    * Starts enabled, so the dispatcher routes back presses here as soon as the callback is
    * registered.
    */
   public BackPressHandler(AppCompatActivity activity, int id) {
      super(true);
      this.callbackId = id;
      this.target = activity;
   }

   /**
    * Starts disabled, so the dispatcher skips this callback until its owner calls
    * setEnabled(true). The FragmentManager case (id 7) is built this way.
    */
   public BackPressHandler(int id, Object target) {
      super(false);
      this.callbackId = id;
      this.target = target;
   }

   /**
    * Always uses id 20. The Kotlin function receives this callback on each back press, so it can,
    * for example, disable or remove it.
    */
   public BackPressHandler(Function1 function) {
      super(true);
      this.callbackId = 20;
      this.target = function;
   }

   /**
    * The dispatcher calls this only while the callback is enabled. Each case reads target again
    * instead of caching it, and exactly one case runs per press.
    */
   @Override
   public final void handleOnBackPressed() {
      // Case labels are not in numeric order, but each ends in break or throws, so there is no
      // fall-through between screens.
      switch (this.callbackId) {
         case 5: {
            FileBackupSettingsActivity activity = (FileBackupSettingsActivity) this.target;
            // The modified LiveData can hold null as well as true or false. areEqual against TRUE
            // treats null the same as false, so the screen just finishes. The dialog listener
            // built with code 4 handles the OK button; this case itself does not finish when
            // changes exist.
            if (Intrinsics.areEqual(activity.getViewModel().modified.getValue(), Boolean.TRUE)) {
               String title = activity.getString(R.string.confirm);
               String message = activity.getString(R.string.msg_settings_have_been_modified_leave_explain);
               ConfirmDialogListener listener = new ConfirmDialogListener(activity, 4);
               DialogUtils.show(activity, title, message, activity.getString(StringRes.ok), listener);
            } else {
               activity.finish();
            }
            break;
         }
         case 7: {
            // The fragment manager's own back callback. The served androidx.fragment (1.6.2) has no
            // predictive back transition, so back pops the back stack while the callback is
            // enabled and otherwise goes on to the activity's dispatcher, as its FragmentManager
            // does.
            FragmentManager manager = (FragmentManager) this.target;
            if (FragmentManager.isLoggingEnabled(3)) {
               Log.d("FragmentManager", "handleOnBackPressed. fragment manager " + manager);
            }

            // Pending transactions are run first, so the pop below acts on the current back stack.
            // isEnabled is read only after they have run.
            manager.executePendingTransactions();
            if (isEnabled()) {
               if (FragmentManager.isLoggingEnabled(3)) {
                  Log.d("FragmentManager", "Calling popBackStackImmediate via onBackPressed callback");
               }

               manager.popBackStackImmediate();
            } else {
               // Disabled here means no back-stack entry is left for this manager to pop. The
               // press is then passed to the host's dispatcher, which falls through to callbacks
               // registered earlier or to the activity's default back.
               if (FragmentManager.isLoggingEnabled(3)) {
                  Log.d("FragmentManager", "Calling onBackPressed via onBackPressed callback");
               }

               ((OnBackPressedDispatcherOwner) manager.getHost()).getOnBackPressedDispatcher().onBackPressed();
            }
            break;
         }
         case 8: {
            Activity activity = (InstructionActivity) this.target;
            // Every link is null-checked, so a missing preferences object or editor only skips the
            // write. apply() saves asynchronously, and the activity is finished in either case.
            SharedPreferences preferences = SettingsHolder.Companion.getInstance(activity).preferences;
            if (preferences != null) {
               SharedPreferences.Editor editor = preferences.edit();
               if (editor != null) {
                  SharedPreferences.Editor updated = editor.putBoolean("KEY_INSTRUCTION", false);
                  if (updated != null) {
                     updated.apply();
                  }
               }
            }

            // Runs whether or not the flag was stored, so back always leaves the instruction
            // screen.
            activity.finish();
            break;
         }
         case 9: {
            LocalFileFullscreenActivity activity = (LocalFileFullscreenActivity) this.target;
            FilePagerAdapter adapter = activity.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
               throw null;
            }

            // The caller receives an index into the shared LocalFileCache.files list, not the
            // pager's position. For example, if the pager shows the file at position 2 and that
            // object sits at index 5 in the cache, POSITION is 5.
            int position = activity.currentPosition;
            ArrayList files = adapter.files;
            // An empty adapter list gives a null file and so POSITION -1. When the list is not
            // empty, currentPosition must be inside its bounds or get throws.
            LocalFile file = files.isEmpty() ? null : (LocalFile) files.get(position);
            int index;
            if (file == null) {
               index = -1;
            } else {
               // Only checks that the view model was initialised; the index is looked up in the
               // static cache, not in the view model.
               if (activity.viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                  throw null;
               }

               ArrayList cached = LocalFileCache.files;
               // indexOf uses equals, so a file missing from the cache also yields -1. A null
               // cache gives -1 as well.
               index = cached == null ? -1 : cached.indexOf(file);
            }

            Intent intent = new Intent();
            intent.putExtra("POSITION", index);
            // Result code -1 is RESULT_OK, so the caller reads POSITION even when it is -1.
            activity.setResult(-1, intent);
            activity.finish();
            break;
         }
         case 10: {
            // The cached list is dropped before the result is sent, so nothing from this screen
            // remains in the static field after it closes.
            LocalFileCache.cachedList = null;
            Intent intent = new Intent();
            LocalFileInformationActivity activity = (LocalFileInformationActivity) this.target;
            intent.putExtra("POSITION", activity.position);
            activity.setResult(-1, intent);
            activity.finish();
            break;
         }
         case 14: {
            Activity activity = (LockedSettingActivity) this.target;
            // Result code 0 is RESULT_CANCELED and carries no Intent, so the caller sees the
            // passcode setting as not completed.
            activity.setResult(0);
            activity.finish();
            break;
         }
         case 15: {
            // Back on the verify screen starts the launcher's home activity and does not finish or
            // return a result. The verify screen stays on top of its task while the device shows
            // home.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            ((LockedVerifyActivity) this.target).startActivity(intent);
            break;
         }
         case 16: {
            MainActivity activity = (MainActivity) this.target;
            Fragment fragment = activity.currentFragment;
            // A BaseFragment gets the first chance to consume back; a false return means it did
            // not. The exit dialog's listener, built with code 13, decides whether the app
            // actually leaves.
            if (fragment instanceof BaseFragment) {
               if (!((BaseFragment) fragment).onBackPressed()) {
                  String title = activity.getString(R.string.confirm);
                  String message = activity.getString(R.string.main_msg_leave_app);
                  MainExitDialogListener listener = new MainExitDialogListener(13, activity);
                  DialogUtils.show(activity, title, message, activity.getString(StringRes.ok), listener);
               }
            } else {
               // Also reached when currentFragment is null, because instanceof is false for null.
               // The task is then removed without asking.
               activity.finishAndRemoveTask();
            }
            break;
         }
         case 19: {
            MediaFolderPickerActivity activity = (MediaFolderPickerActivity) this.target;
            MediaFolderAdapter adapter = activity.adapter;
            // The selection passes back only through this static field, because the OK result
            // carries no Intent. A null adapter stores null, not an empty list.
            MediaFolderStore.folderList = adapter != null ? adapter.selectedItems : null;
            activity.setResult(-1);
            activity.finish();
            break;
         }
         // Passes the callback itself, so the function can inspect or change this callback's
         // state.
         case 20:
            ((Function1) this.target).invoke(this);
            break;
         case 21: {
            Activity activity = (PasswordChangeActivity) this.target;
            Intent intent = new Intent();
            // KEY_IS_LOGIN is true exactly when LoginHolder.currentLogin is non-null at this
            // moment, even though the result code is RESULT_CANCELED (0).
            intent.putExtra("KEY_IS_LOGIN", LoginHolder.currentLogin != null);
            activity.setResult(0, intent);
            activity.finish();
            break;
         }
         case 23: {
            ServerManagerActivity activity = (ServerManagerActivity) this.target;
            // Back here never finishes the screen. It only leaves select mode: login info is
            // observed again, selectMode is cleared, the callback state is updated, and the
            // selection text is reset.
            activity.observeLoginInfo();
            activity.getListViewModel().selectMode = false;
            activity.updateBackPressCallback();
            activity.updateSelectionState("");
            break;
         }
         case 2: {
            EzSyncPickerActivity activity = (EzSyncPickerActivity) this.target;
            ShareFolderListBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            // A count of 1 means only the root crumb is shown, so back leaves the picker through
            // the else branch. For example, crumbs [root, A, B] give 3: B is removed and A becomes
            // the folder shown.
            if (binding.breadCrumbs.getNodeCount() > 1) {
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               if (binding.breadCrumbs.removeLastNode()) {
                  // The first back-stack entry is never popped, so the root folder's fragment
                  // stays in the container when the user goes back up.
                  if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                     activity.getSupportFragmentManager().popBackStack();
                  }

                  binding = activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                     throw null;
                  }

                  BreadCrumbNode node = binding.breadCrumbs.getLastNode();
                  BreadCrumbItem item = node != null ? node.item : null;
                  EzSyncFile file = item instanceof EzSyncFile ? (EzSyncFile) item : null;
                  if (file != null) {
                     EzSyncViewModel viewModel = activity.viewModel;
                     if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                     }

                     // The folder's id serves both as viewMode and as the fragment tag. A tag that
                     // finds no EzSyncPickerFragment sets the current fragment to null, and view
                     // settings are still applied.
                     viewModel.viewMode = file.getId();
                     Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(file.getId());
                     activity.setCurrentFragment(fragment instanceof EzSyncPickerFragment ? (EzSyncPickerFragment) fragment : null);
                     activity.applyViewSettings();
                  }
               }
            } else {
               // The shared selection is replaced with a new empty list before cancelling, so the
               // caller reads no leftover picks from this session.
               EzSyncPickerCache.selectedFiles = new ArrayList<>();
               activity.setResult(0);
               activity.finish();
            }
            break;
         }
         case 25: {
            // Like case 10, the static item list is cleared before the position is returned with
            // RESULT_OK.
            ShareFolderInfoCache.items = null;
            Intent intent = new Intent();
            ShareFolderInformationActivity activity = (ShareFolderInformationActivity) this.target;
            intent.putExtra("POSITION", activity.position);
            activity.setResult(-1, intent);
            activity.finish();
            break;
         }
         case 24: {
            ShareFolderFullScreenActivity activity = (ShareFolderFullScreenActivity) this.target;
            FilePagerAdapter adapter = activity.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
               throw null;
            }

            int position = activity.position;
            ArrayList files = adapter.files;
            // Same lookup as case 9, with ShareFolderStore.files as the shared list and
            // activity.position as the pager position. An empty pager or a file missing from the
            // store gives POSITION -1.
            ShareFolderFile file = files.isEmpty() ? null : (ShareFolderFile) files.get(position);
            int index;
            if (file == null) {
               index = -1;
            } else {
               if (activity.viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                  throw null;
               }

               ArrayList cached = ShareFolderStore.files;
               index = cached == null ? -1 : cached.indexOf(file);
            }

            Intent intent = new Intent();
            intent.putExtra("POSITION", index);
            activity.setResult(-1, intent);
            activity.finish();
            break;
         }
         case 26: {
            ShareFolderPickerActivity activity = (ShareFolderPickerActivity) this.target;
            ShareFolderListBinding binding = activity.mBinding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            // Same crumb walk as case 2. Here fragments are tagged with the folder's hex path, and
            // the current folder is set after the pop.
            if (binding.breadCrumbs.getNodeCount() > 1) {
               binding = activity.mBinding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               if (binding.breadCrumbs.removeLastNode()) {
                  if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                     activity.getSupportFragmentManager().popBackStack();
                  }

                  binding = activity.mBinding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                     throw null;
                  }

                  BreadCrumbNode node = binding.breadCrumbs.getLastNode();
                  BreadCrumbItem item = node != null ? node.item : null;
                  ShareFolderFile it = item instanceof ShareFolderFile ? (ShareFolderFile) item : null;
                  if (it != null) {
                     Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(it.getFilePathHex());
                     ShareFolderPickerFolderFragment folderFragment = fragment instanceof ShareFolderPickerFolderFragment ? (ShareFolderPickerFolderFragment) fragment : null;
                     if (folderFragment != null) {
                        // Keeps the previous folderFragment when no fragment with that tag exists
                        // or it has another type. setCurrentFolder and applySortOrder still run.
                        activity.folderFragment = folderFragment;
                     }

                     activity.setCurrentFolder(it);
                     activity.applySortOrder();
                  }
               }
            } else {
               // Bread-crumb state is cleared only when the picker is cancelled from its root, not
               // on each step up.
               BreadCrumbsUtil.clear();
               activity.setResult(0);
               activity.finish();
            }
            break;
         }
         case 11: {
            LocalFileSearchActivity activity = (LocalFileSearchActivity) this.target;
            String query = activity.searchQuery;
            // Same flow as case 3.
            if ((query == null || query.length() == 0) && !activity.hasPendingSearch()) {
               activity.finish();
               break;
            }

            // A focused search field takes the first press: the keyboard is hidden and the current
            // query is written back into the field. A later press reaches the result fragment,
            // which may consume it; if it does not, the screen finishes.
            if (activity.getBinding().searchInput.isFocused()) {
               activity.hideKeyboard();
               String current = activity.searchQuery;
               if (current != null) {
                  activity.setSearchText(current);
               }
            } else {
               LocalFileSearchFragment fragment = activity.searchResultFragment;
               // With no result fragment yet, this press does nothing and the screen stays open.
               if (fragment != null && !fragment.onBackPressed()) {
                  activity.finish();
               }
            }
            break;
         }
         case 1: {
            EzSyncFullScreenActivity activity = (EzSyncFullScreenActivity) this.target;
            FilePagerAdapter adapter = activity.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
               throw null;
            }

            int position = activity.currentPosition;
            ArrayList files = adapter.files;
            // Same lookup as case 9, against EzSyncFileCache.files.
            EzSyncFile file = files.isEmpty() ? null : (EzSyncFile) files.get(position);
            int index;
            if (file == null) {
               index = -1;
            } else {
               if (activity.viewModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                  throw null;
               }

               ArrayList cached = EzSyncFileCache.files;
               index = cached == null ? -1 : cached.indexOf(file);
            }

            Intent intent = new Intent();
            intent.putExtra("POSITION", index);
            activity.setResult(-1, intent);
            activity.finish();
            break;
         }
         case 3: {
            EzSyncSearchActivity activity = (EzSyncSearchActivity) this.target;
            String keyword = activity.keyword;
            // An empty keyword with no pending search finishes the activity and ends the call.
            if ((keyword == null || keyword.length() == 0) && !activity.hasPendingSearch()) {
               activity.finish();
               break;
            }

            // When the field is not focused, a missing search fragment leaves the screen open. A
            // fragment returning false from onBackPressed finishes it.
            if (activity.getBinding().searchInput.isFocused()) {
               activity.hideKeyboard();
               String current = activity.keyword;
               if (current != null) {
                  activity.setKeyword(current);
               }
            } else {
               EzSyncSearchFragment fragment = activity.searchFragment;
               if (fragment != null && !fragment.onBackPressed()) {
                  activity.finish();
               }
            }
            break;
         }
         case 27: {
            ShareFolderSearchActivity activity = (ShareFolderSearchActivity) this.target;
            String text = activity.keyword;
            // Same three-step flow as cases 3 and 11. Here the keyword is stored and written to
            // the input directly, instead of through a setter on the activity.
            if ((text == null || text.length() == 0) && !activity.hasPendingSearch()) {
               activity.finish();
               break;
            }

            if (activity.getBinding().searchInput.isFocused()) {
               activity.hideKeyboard();
               String current = activity.keyword;
               if (current != null) {
                  activity.keyword = current;
                  activity.getBinding().searchInput.setText(current);
                  activity.hideKeyboard();
               }
            } else {
               ShareFolderSearchResultFragment fragment = activity.searchResultFragment;
               if (fragment != null && !fragment.onBackPressed()) {
                  activity.finish();
               }
            }
            break;
         }
         case 6: {
            FilePathManagerActivity activity = (FilePathManagerActivity) this.target;
            LocalPathAdapter adapter = activity.adapter;
            // While the adapter is in selection mode, the first back press only leaves that mode.
            // A later press, or a null adapter, returns RESULT_OK with no data.
            if (adapter != null && adapter.selectionMode) {
               adapter.setSelectionMode(false);
            } else {
               activity.setResult(-1);
               activity.finish();
            }
            break;
         }
         case 18: {
            MediaFolderManagerActivity activity = (MediaFolderManagerActivity) this.target;
            LocalPathAdapter adapter = activity.adapter;
            // Same two-step back as case 6, for the media folder list.
            if (adapter != null && adapter.selectionMode) {
               adapter.setSelectionMode(false);
            } else {
               activity.setResult(-1);
               activity.finish();
            }
            break;
         }
         case 17: {
            MediaBackupSettingsActivity activity = (MediaBackupSettingsActivity) this.target;
            // Unsaved changes (MediaBackupSettingsViewModel.changesFlag is TRUE) ask before leaving.
            if (Intrinsics.areEqual(activity.viewModel().changesFlag.getValue(), Boolean.TRUE)) {
               // Mirrors case 5. The dialog listener, built with code 4, decides whether to leave,
               // and this case finishes only when nothing has changed.
               String title = activity.getString(R.string.confirm);
               String message = activity.getString(R.string.msg_settings_have_been_modified_leave_explain);
               MediaBackupDialogClickListener listener = new MediaBackupDialogClickListener(activity, 4);
               DialogUtils.show(activity, title, message, activity.getString(StringRes.ok), listener);
            } else {
               activity.finish();
            }
            break;
         }
         case 28: {
            // ShareReceiverActivity: back goes up one folder, and from the root page it leaves.
            ShareReceiverActivity activity = (ShareReceiverActivity) this.target;
            // The walk up is the same as in case 26. After a step, the fragment found by the
            // folder's hex path becomes currentFragment only if it is a ViewModelFragment; the
            // toolbar and list mode are then refreshed.
            if (activity.getBinding().breadCrumbs.getNodeCount() > 1) {
               if (activity.getBinding().breadCrumbs.removeLastNode()) {
                  if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                     activity.getSupportFragmentManager().popBackStack();
                  }

                  BreadCrumbNode lastNode = activity.getBinding().breadCrumbs.getLastNode();
                  BreadCrumbItem item = lastNode != null ? lastNode.item : null;
                  ShareFolderFile file = item instanceof ShareFolderFile ? (ShareFolderFile) item : null;
                  if (file != null) {
                     Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(file.getFilePathHex());
                     ViewModelFragment folderFragment = fragment instanceof ViewModelFragment ? (ViewModelFragment) fragment : null;
                     if (folderFragment != null) {
                        activity.currentFragment = folderFragment;
                     }

                     activity.updateToolbarForFolder(file);
                     activity.applyListModeFromSettings();
                  }
               }
            } else {
               BreadCrumbsUtil.clear();
               // At the root, leaving is two-step. From a folder list back first switches to the
               // login fragment; only from the login fragment does back tear down the share
               // session and remove the task.
               if (activity.currentFragment instanceof ShareLoginFragment) {
                  activity.getStatusMonitor().stop();
                  NasLoginInfoEntity login = ShareSession.loginInfo;
                  // The status monitor is stopped before logout starts. Logout runs on the IO
                  // dispatcher with the captured login, so the static field can be cleared at once
                  // below.
                  if (login != null) {
                     // Log out of the current session in the background
                     CoroutineLauncher.launch(ScopeFactory.create(CoroutineDispatchers.ioDispatcher), null, null, new ClearLoginLambda(login, null, 1), 3);
                  }

                  // The static session fields are reset before the task ends, so a later share
                  // into this activity does not reuse this session's login, URIs or path.
                  ShareSession.loginInfo = null;
                  ShareSession.uris = null;
                  ShareSession.filePath = "";
                  ShareSession.pendingFlag = false;
                  activity.setResult(0);
                  activity.finishAndRemoveTask();
               } else {
                  // bread-crumb state has already been cleared above, so the login screen starts
                  // from an empty trail.
                  activity.switchFragment(activity.loginFragment);
               }
            }
            break;
         }
         // kind 22: back in the backup NAS folder picker: up one folder (the crumb walk of case 2 on
         // the picker's one list), or cancelled at the share folders' list.
         case 22: {
            RemotePathPickerActivity activity = (RemotePathPickerActivity) this.target;
            RemotePathPickerBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }

            // Unlike cases 2 and 26, there is no fragment back stack: the single list is reloaded
            // in place for the crumb that is now last.
            if (binding.breadCrumbs.getNodeCount() > 1) {
               if (binding.breadCrumbs.removeLastNode()) {
                  BreadCrumbNode node = binding.breadCrumbs.getLastNode();
                  BreadCrumbItem item = node != null ? node.item : null;
                  ShareFolderFile it = item instanceof ShareFolderFile ? (ShareFolderFile) item : null;
                  if (it != null) {
                     // openFolder runs before refreshList, so the list is refreshed for the folder
                     // that is now current. Non-folder crumbs change nothing after removal.
                     activity.openFolder(it);
                     activity.refreshList();
                  }
               }
            } else {
               // At the root the picker is cancelled without touching any bread-crumb utility
               // state, unlike case 26.
               activity.setResult(0);
               activity.finish();
            }
            break;
         }
         // The message includes the unmatched id, which identifies which construction site passed
         // a value with no case.
         default:
            throw new IllegalArgumentException("unknown BackPressHandler kind " + this.callbackId);
      }
   }
}
