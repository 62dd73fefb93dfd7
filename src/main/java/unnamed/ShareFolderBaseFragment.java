/*
 * Runs the screens that browse a share folder: menu items, dialogs and pickers become calls on a
 * ShareFolderBaseViewModel, and that model's LiveData streams come back through result handlers to
 * the empty on...() hooks that subclasses override. onCreateView must run before anything else. It
 * registers eleven activity-result launchers, creates the view model through createViewModel() and
 * attaches twenty observers; methods that reach the view model fail if called earlier. Most file
 * operations follow one pattern: read the conflict mode from SettingsHolder, open a conflict
 * dialog and return when the mode is 2, and otherwise show the applying dialog and call the model
 * with overwrite true only for mode 1. File lists, the chosen share app and the extraction
 * settings reach other screens and the model through static holders (ShareFolderConfigs,
 * ShareFolderStore, ShareFolderInfoCache), not through intent extras.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.picker.DirectorySelectActivity;
import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.information.ShareFolderInformationActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.velveza.aidata.plus.offline.ClearTextAction;
import com.velveza.aidata.plus.offline.NameSanitizer;
import com.velveza.aidata.plus.offline.NameValidator;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract base: a subclass must supply createViewModel() and overrides the hooks it needs. The
 * launcher fields stay null until onCreateView, and every launch site below checks for null, so an
 * early call does nothing instead of crashing.
 */
public abstract class ShareFolderBaseFragment extends BaseFragment {
    /**
     * Set by showCreateFolderDialog to whatever FileUtils.showInputDialog returns; each new call
     * replaces the reference and does not close an earlier dialog.
     */
    public Dialog createFolderDialog;
    /**
     * Read by showRenameDialog, which refuses to build a second rename dialog while this one is
     * still showing.
     */
    public Dialog renameDialog;
    public LoadingDialog confirmDialog;
    /**
     * Set by downloadToOpen and shareToApp from DialogUtils.showLoading; each of them shows it
     * only after the transfer has been started.
     */
    public LoadingDialog loadingDialog;
    public LoadingDialog extraDialog;
    /**
     * Built by onTaskAdded around the shared loading layout, either as a progress dialog
     * (extraction) or as a confirm dialog (other tasks).
     */
    public LoadingDialog processingDialog;
    /**
     * Assigned only in onCreateView from createViewModel(); before that, the checks in this class
     * throw the uninitialized-property exception named mViewModel.
     */
    public ShareFolderBaseViewModel viewModel;
    /**
     * This launcher and the ones below are registered in onCreateView, each with its own
     * ShareFolderFragmentResultHandler code; they stay null until then.
     */
    public ActivityResultLauncher<Intent> fullScreenLauncher;
    public ActivityResultLauncher<Intent> informationLauncher;
    public ActivityResultLauncher<Intent> pickerLauncher;
    public ActivityResultLauncher<Intent> compressionLauncher;
    public ActivityResultLauncher<Intent> downloadFolderLauncher;
    public ActivityResultLauncher<Intent> uploadFilesLauncher;
    public ActivityResultLauncher<Intent> ezSyncPickerLauncher;
    public ActivityResultLauncher<Intent> storageLauncher;
    public ActivityResultLauncher<Intent> folderPickerLauncher;
    public ActivityResultLauncher<Intent> permissionLauncher;
    public ActivityResultLauncher<Intent> mSearchResult;
    public ConstraintLayout loadingLayout;
    /**
     * Holds the ProgressCoroutine job from the latest onTaskAdded; a later task replaces the
     * reference without touching the earlier job.
     */
    public LaunchedCoroutineJob transferJob;
    /**
     * getBinding() reads this delegate, and FragmentSupplier code 0 makes the binding. Under the
     * kotlin.Lazy contract the value does not change once made, so every task reuses one layout.
     */
    public final Lazy binding$delegate = Lazies.lazy(new FragmentSupplier(this, 0));

    /**
     * Static, so any dialog can be passed. It sets message on the dialog's input_layout
     * TextInputLayout and turns error display on. A dialog without that view is left unchanged.
     */
    public static void showInputError(Dialog dialog, String message) {
        TextInputLayout textInputLayout = (TextInputLayout) dialog.findViewById(R.id.input_layout);
        if (textInputLayout == null) {
            return;
        }
        textInputLayout.setError(message);
        textInputLayout.setErrorEnabled(true);
    }

    /**
     * Copies list into path. It does nothing while the fragment has no context. Mode 2 passes the
     * work to showConflictDialog with ConflictAction code 2 and stops. Any other mode shows the
     * applying dialog and calls copyTo with overwrite equal to policy == 1, so mode 1 gives true
     * and mode 0 gives false.
     */
    public final void copyFiles(String path, List list) {
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.Companion.getInstance(context).getConflictMode();
            // Policy 2 asks the user before existing files are touched
            if (policy == 2) {
                String title = getString(R.string.action_copy);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ConflictAction(this, list, path, 2));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // The applying dialog goes up before the view model call, so it is already on screen
            // whenever the model posts its result.
            showLoadingDialog(message);
            ShareFolderBaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.copyTo(policy == 1, path, list);
            return;
        }
    }

    /**
     * Shows ShareSheetDialogFragment for list under the child fragment manager, tagged with the
     * share-options title. A selection goes to MultiActionListener code 2 with the dialog, and a
     * cancel goes to result handler code 5. Both listeners are set before show() so that neither
     * event is missed.
     */
    public final void showShareOptions(List list) {
        ShareSheetDialogFragment dialog = new ShareSheetDialogFragment(list);
        dialog.onSelectListener = new MultiActionListener(2, dialog, this);
        dialog.onCancelListener = new ShareFolderFragmentResultHandler(this, 5);
        dialog.show(getChildFragmentManager(), getString(R.string.title_share_options));
    }

    /**
     * Builds the name input dialog on top of the activity's content root. It passes
     * ShareFolderResultHandler code 0 and FragmentSupplier code 1 as callbacks, along with the
     * NameValidator, NameSanitizer and ClearTextAction instances and 256. With no activity,
     * nothing is shown and createFolderDialog keeps its old value.
     */
    public final void showCreateFolderDialog() {
        Activity activity = getActivity();
        if (activity != null) {
            View view = activity.findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            ViewGroup container = (ViewGroup) view;
            String title = getString(R.string.title_create_folder);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            createFolderDialog = FileUtils.showInputDialog(activity, container, title, new ShareFolderResultHandler(this, 0),
                    new FragmentSupplier(this, 1), NameValidator.INSTANCE, NameSanitizer.INSTANCE, ClearTextAction.INSTANCE, 256);
        }
    }

    /**
     * Inflates the conflict-option layout and puts it into a confirm dialog. Cancel gets
     * DismissListener 20. The button labelled with title (for example the copy or upload text)
     * gets a ConflictConfirmHandler that holds the binding, the activity and action. Work only
     * starts through action, which is why every caller returns right after calling this.
     */
    public final void showConflictDialog(String title, Function1 action) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ConfirmOptionBinding binding = ConfirmOptionBinding.inflate(getLayoutInflater(),
                    (ViewGroup) activity.findViewById(android.R.id.content));
            DialogUtils.showConfirm(activity, getString(R.string.confirmation), binding.root,
                    getString(R.string.cancel), new DismissListener(20), title,
                    new ConflictConfirmHandler(binding, activity, action, 2));
        }
    }

    /**
     * Asks with the delete message before anything is removed. OK passes list to
     * DialogChoiceListener code 10, and Cancel goes to DismissListener 17; nothing is deleted from
     * this method itself.
     */
    public final void confirmDeleteFiles(List list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.showConfirmation(activity, getString(R.string.confirmation), true, getString(R.string.msg_delete),
                    getString(R.string.cancel), getString(R.string.ok), new DismissListener(17),
                    new DialogChoiceListener(10, this, list));
        }
    }

    /**
     * Builds the per-file popup in three passes, and their order matters. First the menu resource
     * is picked by kind and visibility is set by file type. Then the permission and view-model
     * rules narrow it. Last, the WORM and CIFS rules hide items and override anything set earlier.
     * findItem returns null for items the chosen resource lacks, and every rule skips those, so
     * each rule can run against any of the four resources.
     */
    public final void showItemMenu(View view, ShareFolderFile file, ShareFolderFile parent, PopupMenu.OnMenuItemClickListener listener) {
        // Codes handed to PermissionChecker.hasPermission as they stand; move is checked with both
        // of them together.
        Integer writePermission = 9;
        Integer readPermission = 0;
        FragmentActivity activity = getActivity();
        PopupMenu popup;
        if (activity == null) {
            popup = null;
        } else {
            popup = new PopupMenu(activity, view);
            Menu menu = popup.getMenu();
            // The kinds are tested in this order, so a favourite that is also a recycle bin, or
            // also recycled, still gets the favourite menu.
            boolean isFavorite = Intrinsics.areEqual(file.getShareFolderType(), "favorite");
            AppConfig helper = AppConfig.instance;
            if (isFavorite) {
                popup.getMenuInflater().inflate(R.menu.menu_share_folder_item_favorite, menu);
            } else if (file.isRecycleBin()) {
                popup.getMenuInflater().inflate(R.menu.menu_share_folder_item_recycle_bin, menu);
            } else if (file.getRecycled()) {
                popup.getMenuInflater().inflate(R.menu.menu_share_folder_recycle_bin_item, menu);
            } else {
                popup.getMenuInflater().inflate(R.menu.menu_share_folder_item, menu);
                // For a folder, only open_with is hidden here and the extract items keep their
                // inflated state. For a file, the extract items follow the compressed check and
                // add_to_favorite is hidden.
                if (file.isDirectory()) {
                    MenuItem openWithItem = menu.findItem(R.id.open_with);
                    if (openWithItem != null) {
                        openWithItem.setVisible(false);
                    }
                } else {
                    // Only the type FILE_TYPE_COMPRESS shows the three extract items. For example,
                    // an image file hides extract, extract_to and extract_in_directory.
                    boolean isCompressed = Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_COMPRESS");
                    MenuItem extractItem = menu.findItem(R.id.extract);
                    if (extractItem != null) {
                        extractItem.setVisible(isCompressed);
                    }
                    MenuItem extractToItem = menu.findItem(R.id.extract_to);
                    if (extractToItem != null) {
                        extractToItem.setVisible(isCompressed);
                    }
                    MenuItem extractInDirectoryItem = menu.findItem(R.id.extract_in_directory);
                    if (extractInDirectoryItem != null) {
                        String fileNameExcludingExtension = file.getFileNameExcludingExtension();
                        // The title is the extract-to label, a space, then the name without
                        // extension; for a file whose name without extension is photos, it reads
                        // as that label followed by photos.
                        extractInDirectoryItem.setTitle(getString(R.string.action_extract_to) + " " + fileNameExcludingExtension);
                        extractInDirectoryItem.setVisible(isCompressed);
                    }
                    MenuItem addToFavoriteItem = menu.findItem(R.id.add_to_favorite);
                    if (addToFavoriteItem != null) {
                        addToFavoriteItem.setVisible(false);
                    }
                }
                // refresh() is called just before each AppConfig.firmwareVersion() read, here and
                // again before the WORM rules.
                helper.refresh();
                // Copying to EZ Sync needs firmware 3.2.0.A000 or later
                boolean ezSyncSupported = AppUtils.isNewerVersion("3.2.0.A000", AppConfig.firmwareVersion());
                MenuItem ezSyncItem = menu.findItem(R.id.copy_to_ez_sync);
                if (ezSyncItem != null) {
                    ezSyncItem.setVisible(ezSyncSupported);
                }
            }
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            // This check is repeated before each rule below. It throws if onCreateView has not
            // created the view model yet, even though the rules called are static.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // Missing read access hides share and copy outright. open_with and copy_to_ez_sync are
            // touched only when already visible, so this pass can hide them but can never bring
            // back what the first pass hid.
            boolean canRead = PermissionChecker.hasPermission(file, CollectionUtils.listOf(readPermission));
            MenuItem openWithItem = menu.findItem(R.id.open_with);
            if (openWithItem != null && openWithItem.isVisible()) {
                openWithItem.setVisible(canRead);
            }
            MenuItem shareItem = menu.findItem(R.id.share);
            if (shareItem != null) {
                shareItem.setVisible(canRead);
            }
            MenuItem copyItem = menu.findItem(R.id.copy);
            if (copyItem != null) {
                copyItem.setVisible(canRead);
            }
            MenuItem ezSyncItem = menu.findItem(R.id.copy_to_ez_sync);
            if (ezSyncItem != null && ezSyncItem.isVisible()) {
                ezSyncItem.setVisible(canRead);
            }
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // download and download_to are set outright from canDownload, so they follow it on any
            // resource that contains them, including the favourite and recycle-bin menus.
            boolean canDownload = ShareFolderBaseViewModel.canDownload(file);
            MenuItem downloadItem = menu.findItem(R.id.download);
            if (downloadItem != null) {
                downloadItem.setVisible(canDownload);
            }
            MenuItem downloadToItem = menu.findItem(R.id.download_to);
            if (downloadToItem != null) {
                downloadToItem.setVisible(canDownload);
            }
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // compress is set outright. The three extract items are only narrowed, so an archive
            // shows them only when both the compressed-type check and canCompress hold.
            boolean canCompress = ShareFolderBaseViewModel.canCompress(file, parent);
            MenuItem compressItem = menu.findItem(R.id.compress);
            if (compressItem != null) {
                compressItem.setVisible(canCompress);
            }
            MenuItem extractItem = menu.findItem(R.id.extract);
            if (extractItem != null && extractItem.isVisible()) {
                extractItem.setVisible(canCompress);
            }
            MenuItem extractToItem = menu.findItem(R.id.extract_to);
            if (extractToItem != null && extractToItem.isVisible()) {
                extractToItem.setVisible(canCompress);
            }
            MenuItem extractInDirectoryItem = menu.findItem(R.id.extract_in_directory);
            if (extractInDirectoryItem != null && extractInDirectoryItem.isVisible()) {
                extractInDirectoryItem.setVisible(canCompress);
            }
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // delete and remove follow the write code on every resource that has them; the WORM
            // and CIFS rules later can still hide delete.
            boolean canWrite = PermissionChecker.hasPermission(file, CollectionUtils.listOf(writePermission));
            MenuItem deleteItem = menu.findItem(R.id.delete);
            if (deleteItem != null) {
                deleteItem.setVisible(canWrite);
            }
            MenuItem removeItem = menu.findItem(R.id.remove);
            if (removeItem != null) {
                removeItem.setVisible(canWrite);
            }
            // empty_recycle_bin is decided only for the recycle bin entry itself; on any other
            // file the item keeps its inflated visibility.
            if (file.isRecycleBin()) {
                MenuItem emptyRecycleBinItem = menu.findItem(R.id.empty_recycle_bin);
                if (emptyRecycleBinItem != null) {
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    emptyRecycleBinItem.setVisible(ShareFolderBaseViewModel.canEmptyRecycleBin(file));
                }
            }
            MenuItem moveItem = menu.findItem(R.id.move);
            if (moveItem != null) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // move is checked with the read and write codes passed together in one list.
                moveItem.setVisible(PermissionChecker.hasPermission(file, CollectionUtils.listOf(readPermission, writePermission)));
            }
            MenuItem renameItem = menu.findItem(R.id.rename);
            if (renameItem != null) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // Unlike move, rename is decided by the view model rule that also sees parent.
                renameItem.setVisible(ShareFolderBaseViewModel.canRename(file, parent));
            }
            MenuItem uploadItem = menu.findItem(R.id.upload);
            if (uploadItem != null) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // upload and create_folder depend only on parent, so every file in the same parent
                // gets the same answer for these two items.
                uploadItem.setVisible(ShareFolderBaseViewModel.canUpload(parent));
            }
            MenuItem createFolderItem = menu.findItem(R.id.create_folder);
            if (createFolderItem != null) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                createFolderItem.setVisible(ShareFolderBaseViewModel.canCreateFolder(parent));
            }
            helper.refresh();
            // From firmware 4.2.7.BS10 on, WORM lock states 2 and 3 only block renaming
            if (AppUtils.isNewerVersion("4.2.7.BS10", AppConfig.firmwareVersion())) {
                // Only states 2 and 3 count on this branch, and they hide just rename; a file in
                // state 2 keeps delete and move as the earlier passes set them.
                if (file.getWormLockState() == 2 || file.getWormLockState() == 3) {
                    MenuItem lockedRenameItem = menu.findItem(R.id.rename);
                    if (lockedRenameItem != null) {
                        lockedRenameItem.setVisible(false);
                    }
                }
            } else if (file.isLockFromWorm()) {
                // Reached only when the firmware check fails. Any WORM lock then hides delete,
                // move and rename, whatever the permission pass decided.
                MenuItem lockedDeleteItem = menu.findItem(R.id.delete);
                if (lockedDeleteItem != null) {
                    lockedDeleteItem.setVisible(false);
                }
                MenuItem lockedMoveItem = menu.findItem(R.id.move);
                if (lockedMoveItem != null) {
                    lockedMoveItem.setVisible(false);
                }
                MenuItem lockedRenameItem = menu.findItem(R.id.rename);
                if (lockedRenameItem != null) {
                    lockedRenameItem.setVisible(false);
                }
            }
            // A CIFS root never offers delete. This runs after the WORM rules, so it has the final
            // word on that item.
            if (file.isCifsRoot()) {
                MenuItem cifsDeleteItem = menu.findItem(R.id.delete);
                if (cifsDeleteItem != null) {
                    cifsDeleteItem.setVisible(false);
                }
            }
        }
        // With no activity, no popup was built, so listener is dropped and nothing is shown.
        if (popup == null) {
            return;
        }
        // setOptionalIconsVisible makes the popup draw the icons from the menu resource, which an
        // AppCompat popup otherwise leaves out.
        MenuBuilder popupMenu = (MenuBuilder) popup.getMenu();
        if (popupMenu != null) {
            popupMenu.setOptionalIconsVisible(true);
            Iterator iterator = popupMenu.getVisibleItems().iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
            while (iterator.hasNext()) {
                MenuItemImpl menuItem = (MenuItemImpl) iterator.next();
                // TypedValue unit 1 is dp. A value of 0 dp converts to 0 px at any density, so the
                // InsetDrawable wrapper adds no side insets around each icon.
                int inset = (int) TypedValue.applyDimension(1, 0.0F, getResources().getDisplayMetrics());
                if (menuItem.getIcon() != null) {
                    menuItem.setIcon(new InsetDrawable(menuItem.getIcon(), inset, 0, inset, 0));
                }
            }
        }
        // The listener is set after all the visibility passes, so clicks can only come from items
        // that survived them.
        popup.setOnMenuItemClickListener(listener);
        popup.show();
    }

    /**
     * Fetches one file through startTransfer, passing openExternally on. The loading dialog is
     * created before the transfer starts and shown after it, and its cancel button goes to
     * DialogButtonHandler code 0. Without an activity nothing starts.
     */
    public final void downloadToOpen(ShareFolderFile file, boolean openExternally) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            loadingDialog = DialogUtils.showLoading(activity, getString(R.string.msg_loading), getString(R.string.cancel),
                    new DialogButtonHandler(this, 0));
            ShareFolderBaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            ShareFolderBaseViewModel.startTransfer(viewModel, CollectionUtils.listOf(file), openExternally, 8);
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
        }
    }

    /**
     * Sets the task badge flag in SettingsHolder only when the host activity is MainActivity; any
     * other host, or no host, leaves the setting as it was.
     */
    public final void enableMainActivityFlag() {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity == null) {
            return;
        }
        SettingsHolder.Companion.getInstance(mainActivity).setTaskBadgeShown(true);
    }

    /**
     * Stores the chosen app's ResolveInfo in ShareFolderConfigs before the transfer starts, so
     * whatever reads it after the fetch finds this choice; a later share overwrites it. The flag
     * passed to startTransfer is false, and cancel goes to DialogButtonHandler code 2.
     */
    public final void shareToApp(ResolveInfo resolveInfo, List list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ShareFolderConfigs.resolveInfo = resolveInfo;
            loadingDialog = DialogUtils.showLoading(activity, getString(R.string.msg_loading), getString(R.string.cancel),
                    new DialogButtonHandler(this, 2));
            ShareFolderBaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            ShareFolderBaseViewModel.startTransfer(viewModel, list, false, 14);
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
        }
    }

    /**
     * Follows the same flow as copyFiles, with ConflictAction code 3 for mode 2. Its parameter
     * null checks run first and throw even when the fragment is detached.
     */
    public final void uploadFiles(String path, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(path, "path");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int policy = SettingsHolder.Companion.getInstance(activity).getConflictMode();
            if (policy == 2) {
                String title = getString(R.string.action_upload);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ConflictAction(this, list, path, 3));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showLoadingDialog(message);
            ShareFolderBaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.uploadFiles(policy == 1, path, list);
            return;
        }
    }

    /**
     * A null path means the configured download path is used; the original path, possibly null, is
     * still passed to ConfirmDownloadAction alongside the resolved one (a null one asks first).
     */
    public final void downloadFiles(String path, List files) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String downloadPath;
            if (path == null) {
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                downloadPath = SettingsHolder.Companion.getInstance(applicationContext).getDownloadDirectory();
            } else {
                downloadPath = path;
            }
            // The files are stored in ShareFolderConfigs.entries before runWithPermission is
            // called, so they are recorded whether or not ConfirmDownloadAction ever runs; a later
            // call replaces them.
            ShareFolderConfigs.entries = files;
            runWithPermission(new ConfirmDownloadAction(path, activity, this, files, downloadPath));
        }
    }

    /**
     * Asks with the empty-recycle-bin message. OK passes file to DialogChoiceListener code 12, and
     * Cancel goes to DismissListener 19.
     */
    public final void confirmEmptyRecycleBin(ShareFolderFile file) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.showConfirmation(activity, getString(R.string.confirmation), true,
                    getString(R.string.msg_empty_recycle_bin), getString(R.string.cancel), getString(R.string.ok),
                    new DismissListener(19), new DialogChoiceListener(12, this, file));
        }
    }

    /**
     * Same conflict-mode flow as copyFiles, with ConflictAction code 1 for mode 2. Otherwise path
     * and list go to the view model with overwrite true only for mode 1.
     */
    public final void copyItems(String path, List list) {
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.Companion.getInstance(context).getConflictMode();
            if (policy == 2) {
                String title = getString(R.string.action_copy);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ConflictAction(this, list, path, 1));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showLoadingDialog(message);
            ShareFolderBaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.moveFilesTo(policy == 1, path, list);
            return;
        }
    }

    /**
     * Extraction settings travel through ShareFolderConfigs.extractConfig rather than as
     * arguments; the view model reads them in extractTo().
     */
    public final void extractTo(ShareFolderFile file, String destination) {
        // destination is checked before the context, so a null destination throws even while the
        // fragment is detached.
        Intrinsics.checkNotNullParameter(destination, "destination");
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.Companion.getInstance(context).getConflictMode();
            if (policy == 2) {
                String title = getString(R.string.action_extract);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // In mode 2 it returns here, and no extract config is written on this path.
                showConflictDialog(title, new ExtractAction(this, file, destination, 3));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showLoadingDialog(message);
            List files = ShareFolderConfigs.entries;
            // A fresh config is made on every call, so nothing from an earlier extraction carries
            // over; overwrite is true only in mode 1.
            ShareFolderExtractConfig config = new ShareFolderExtractConfig();
            config.setFile(file);
            config.setDestination(destination);
            config.setOverwrite(policy == 1);
            // The static config must be written before the view model call. In the reverse order,
            // the model would find the previous extraction's config.
            ShareFolderConfigs.extractConfig = config;
            ShareFolderBaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.extractArchive();
            return;
        }
    }

    /**
     * Like extractTo but with no destination: ExtractCoroutine makes the folder named after the
     * archive beside it and extracts into it.
     */
    public final void extractHere(ShareFolderFile file) {
        // Mode 2 shows the conflict dialog with FileAction code 0 and returns before any config is
        // written.
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.Companion.getInstance(context).getConflictMode();
            boolean defaultOverwrite = false;
            if (policy == 2) {
                String title = getString(R.string.action_extract);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new FileAction(this, file, 0));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showLoadingDialog(message);
            List files = ShareFolderConfigs.entries;
            ShareFolderExtractConfig config = new ShareFolderExtractConfig();
            config.setFile(file);
            // defaultOverwrite is always false here, so this reduces to policy == 1: mode 1 gives
            // true and mode 0 gives false.
            config.setOverwrite(policy == 1 ? true : defaultOverwrite);
            // No destination is set on this config; extractTo is the method that fills one in.
            ShareFolderConfigs.extractConfig = config;
            ShareFolderBaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // Unlike extractTo, this launches the coroutine directly, on the IO dispatcher, in the
            // scope ViewModelScopes.scopeOf gives for the view model.
            CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(viewModel), IoDispatcher.INSTANCE, null, new ExtractCoroutine(viewModel, null), 2);
            return;
        }
    }

    /** Opens the phone's folder picker; the folder picked comes back to onDownloadFolderSelected. */
    public final void pickDownloadFolder(Activity activity) {
        // While the launcher is still null (before onCreateView), the call does nothing.
        ActivityResultLauncher<Intent> launcher = this.downloadFolderLauncher;
        if (launcher != null) {
            launcher.launch(new Intent(activity, DirectorySelectActivity.class));
        }
    }

    /** A file fetched into the cache to be opened: an APK goes to onApkFileReady, others to onFileReadyToOpen. */
    public final void openDownloadedFile(File file) {
        // FilesKt.getExtension takes the text after the last dot, so setup.apk gives apk; only a
        // FILE_TYPE_APK mapping goes to onApkFileReady.
        if ("FILE_TYPE_APK".equals(FileUtils.Companion.getFileType(FilesKt.getExtension(file)))) {
            onApkFileReady(file);
        } else {
            onFileReadyToOpen(file);
        }
    }

    /** A file fetched into the cache to be opened with another app. */
    public final void openLocalFile(File file) {
        // onOpenWithCompleted fires right after FileUtils.openFile returns, and only when an
        // activity is present.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FileUtils.Companion.openFile(activity, file);
            onOpenWithCompleted();
        }
    }

    /**
     * Casts the delegate's value to LoadingBinding; the first call creates the binding.
     */
    public final LoadingBinding getBinding() {
        return (LoadingBinding) binding$delegate.getValue();
    }

    /**
     * Called from each onCreateView; the model returned is stored in viewModel, and all twenty
     * observers attach to it.
     */
    public abstract ShareFolderBaseViewModel createViewModel();

    /**
     * The files travel through ShareFolderConfigs.entries, not the intent; the result comes back
     * to result handler code 6.
     */
    public final void openCompressionSetting(List files) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ShareFolderConfigs.entries = files;
            Intent intent = new Intent(activity, ShareFolderCompressionSettingActivity.class);
            ActivityResultLauncher<Intent> launcher = this.compressionLauncher;
            if (launcher != null) {
                launcher.launch(intent);
            }
        }
    }

    /**
     * Only entries for which isFile() is true go to the viewer. The folder and the filtered list
     * are written to ShareFolderStore before the launch, and a later call overwrites them.
     */
    public final void openFullScreen(List list, ShareFolderFile file, ShareFolderFile parent) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ArrayList files = new ArrayList<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (((ShareFolderFile) element).isFile()) {
                    files.add(element);
                }
            }
            ArrayList mediaFiles = new ArrayList<>(files);
            // For [folder, a.jpg, b.jpg] with file b.jpg, the list becomes [a.jpg, b.jpg] and
            // POSITION is 1. A folder passed as file gives -1, which is still sent.
            int indexOf = mediaFiles.indexOf(file);
            // The folder and the file-only list go to the viewer through ShareFolderStore instead
            // of the intent.
            ShareFolderStore.currentFile = parent;
            ShareFolderStore.files = mediaFiles;
            Intent intent = new Intent();
            intent.setClass(activity, ShareFolderFullScreenActivity.class);
            intent.putExtra("POSITION", indexOf);
            ActivityResultLauncher<Intent> launcher = this.fullScreenLauncher;
            if (launcher != null) {
                launcher.launch(intent);
            }
        }
    }

    /**
     * A file not found in files leaves the screen unopened, though ShareFolderInfoCache.items is
     * already replaced.
     */
    public final void openInformation(ArrayList files, ShareFolderFile file) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ShareFolderInfoCache.items = files;
            int indexOf = files.indexOf(file);
            Integer position = indexOf;
            // indexOf compares with equals. The -1 from a missing file becomes null, and that
            // skips the launch below.
            if (indexOf < 0) {
                position = null;
            }
            if (position != null) {
                int intValue = position;
                Intent intent = new Intent(activity, ShareFolderInformationActivity.class);
                intent.putExtra("POSITION", intValue);
                ActivityResultLauncher<Intent> launcher = this.informationLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                }
            }
        }
    }

    /**
     * action goes into the ACTION extra and SELECT_MODE is always 2. The files go through
     * ShareFolderConfigs.entries, and the result returns to handler code 4.
     */
    public final void openPicker(int action, List files) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ShareFolderConfigs.entries = files;
            Intent intent = new Intent(activity, ShareFolderPickerActivity.class);
            intent.putExtra("ACTION", action);
            intent.putExtra("SELECT_MODE", 2);
            ActivityResultLauncher<Intent> launcher = this.pickerLauncher;
            if (launcher != null) {
                launcher.launch(intent);
            }
        }
    }

    /**
     * Same conflict-mode flow as copyFiles, using ConflictAction code 0; otherwise it calls moveTo
     * with overwrite true only for mode 1.
     */
    public final void moveFiles(String path, List list) {
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.Companion.getInstance(context).getConflictMode();
            if (policy == 2) {
                String title = getString(R.string.action_move);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ConflictAction(this, list, path, 0));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showLoadingDialog(message);
            ShareFolderBaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.moveTo(policy == 1, path, list);
            return;
        }
    }

    /**
     * Empty hook; a subclass overrides it to react once a folder has loaded.
     */
    public void onFolderLoaded() {}

    /**
     * Empty hook for a retry request; the base class does nothing.
     */
    public void onRetry() {}

    /** The search screen or the storage settings returned: the list is loaded again. */
    public void onReloadRequested() {}

    /** A favourite was added (add to favourites). */
    public void onFavoriteAdded() {}

    /** A favourite was removed. */
    public void onFavoriteRemoved() {}

    /** A recycle bin was emptied. */
    public void onRecycleBinEmptied() {}

    /** The rename holder's success. */
    public void onRenameCompletedInFolder() {}

    /** The chosen app was opened with the downloaded files. */
    public void onOpenWithCompleted() {}

    /** An action on the selection was given up (the large-file question declined). */
    public void onSelectionCancelled() {}

    /**
     * Order matters here. Launchers are registered first, which registerForActivityResult accepts
     * because the fragment has not moved past CREATED; the same calls made from onStart or later
     * would throw. Only then is the view model created and observed. The observers use the view
     * lifecycle owner, so LiveData delivers only while that owner is at least STARTED and removes
     * each observer when the owner is destroyed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ActivityResultContracts.StartActivityForResult permissionContract = new ActivityResultContracts.StartActivityForResult();
        permissionLauncher = registerForActivityResult(permissionContract, new ShareFolderFragmentResultHandler(this, 1));
        ActivityResultContracts.StartActivityForResult fullScreenContract = new ActivityResultContracts.StartActivityForResult();
        fullScreenLauncher = registerForActivityResult(fullScreenContract, new ShareFolderFragmentResultHandler(this, 2));
        ActivityResultContracts.StartActivityForResult informationContract = new ActivityResultContracts.StartActivityForResult();
        informationLauncher = registerForActivityResult(informationContract, new ShareFolderFragmentResultHandler(this, 3));
        ActivityResultContracts.StartActivityForResult pickerContract = new ActivityResultContracts.StartActivityForResult();
        pickerLauncher = registerForActivityResult(pickerContract, new ShareFolderFragmentResultHandler(this, 4));
        ActivityResultContracts.StartActivityForResult compressionContract = new ActivityResultContracts.StartActivityForResult();
        compressionLauncher = registerForActivityResult(compressionContract, new ShareFolderFragmentResultHandler(this, 6));
        ActivityResultContracts.StartActivityForResult downloadFolderContract = new ActivityResultContracts.StartActivityForResult();
        downloadFolderLauncher = registerForActivityResult(downloadFolderContract, new ShareFolderFragmentResultHandler(this, 7));
        ActivityResultContracts.StartActivityForResult uploadFilesContract = new ActivityResultContracts.StartActivityForResult();
        uploadFilesLauncher = registerForActivityResult(uploadFilesContract, new ShareFolderFragmentResultHandler(this, 8));
        ActivityResultContracts.StartActivityForResult ezSyncPickerContract = new ActivityResultContracts.StartActivityForResult();
        ezSyncPickerLauncher = registerForActivityResult(ezSyncPickerContract, new ShareFolderFragmentResultHandler(this, 9));
        ActivityResultContracts.StartActivityForResult storageContract = new ActivityResultContracts.StartActivityForResult();
        storageLauncher = registerForActivityResult(storageContract, new ShareFolderFragmentResultHandler(this, 10));
        ActivityResultContracts.StartActivityForResult folderPickerContract = new ActivityResultContracts.StartActivityForResult();
        // folderPickerLauncher takes handler code 0, and mSearchResult below takes code 5; the
        // other launchers use codes 1 to 4 and 6 to 10.
        folderPickerLauncher = registerForActivityResult(folderPickerContract, new ShareFolderFragmentResultHandler(this, 0));
        mSearchResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShareFolderFragmentResultHandler(this, 5));
        // The assignment inside the expression stores the new model before folderLoad is read;
        // each later block reads the field again and checks it.
        MutableLiveData folderLoad = (this.viewModel = createViewModel()).folderLoad;
        LifecycleOwner folderLoadOwner = getViewLifecycleOwner();
        ShareFolderResultHandler folderLoadObserver = new ShareFolderResultHandler(this, 1);
        // Each of ShareFolderResultHandler codes 1 to 20 is used once across the twenty streams,
        // and every stream is wrapped in ObserverAdapter code 5.
        folderLoad.observe(folderLoadOwner, new ObserverAdapter(5, folderLoadObserver));
        ShareFolderBaseViewModel selectionViewModel = this.viewModel;
        if (selectionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData selection = selectionViewModel.selection;
        LifecycleOwner selectionOwner = getViewLifecycleOwner();
        ShareFolderResultHandler selectionObserver = new ShareFolderResultHandler(this, 12);
        selection.observe(selectionOwner, new ObserverAdapter(5, selectionObserver));
        ShareFolderBaseViewModel searchViewModel = this.viewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData search = searchViewModel.search;
        LifecycleOwner searchOwner = getViewLifecycleOwner();
        ShareFolderResultHandler searchObserver = new ShareFolderResultHandler(this, 13);
        search.observe(searchOwner, new ObserverAdapter(5, searchObserver));
        ShareFolderBaseViewModel sortViewModel = this.viewModel;
        if (sortViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData sort = sortViewModel.sort;
        LifecycleOwner sortOwner = getViewLifecycleOwner();
        ShareFolderResultHandler sortObserver = new ShareFolderResultHandler(this, 14);
        sort.observe(sortOwner, new ObserverAdapter(5, sortObserver));
        ShareFolderBaseViewModel filterViewModel = this.viewModel;
        if (filterViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData filter = filterViewModel.filter;
        LifecycleOwner filterOwner = getViewLifecycleOwner();
        ShareFolderResultHandler filterObserver = new ShareFolderResultHandler(this, 15);
        filter.observe(filterOwner, new ObserverAdapter(5, filterObserver));
        ShareFolderBaseViewModel progressViewModel = this.viewModel;
        if (progressViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData progress = progressViewModel.progress;
        LifecycleOwner progressOwner = getViewLifecycleOwner();
        ShareFolderResultHandler progressObserver = new ShareFolderResultHandler(this, 16);
        progress.observe(progressOwner, new ObserverAdapter(5, progressObserver));
        ShareFolderBaseViewModel errorViewModel = this.viewModel;
        if (errorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData error = errorViewModel.error;
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        ShareFolderResultHandler errorObserver = new ShareFolderResultHandler(this, 17);
        error.observe(errorOwner, new ObserverAdapter(5, errorObserver));
        ShareFolderBaseViewModel uploadViewModel = this.viewModel;
        if (uploadViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData upload = uploadViewModel.upload;
        LifecycleOwner uploadOwner = getViewLifecycleOwner();
        ShareFolderResultHandler uploadObserver = new ShareFolderResultHandler(this, 18);
        upload.observe(uploadOwner, new ObserverAdapter(5, uploadObserver));
        ShareFolderBaseViewModel downloadViewModel = this.viewModel;
        if (downloadViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData download = downloadViewModel.download;
        LifecycleOwner downloadOwner = getViewLifecycleOwner();
        ShareFolderResultHandler downloadObserver = new ShareFolderResultHandler(this, 19);
        download.observe(downloadOwner, new ObserverAdapter(5, downloadObserver));
        ShareFolderBaseViewModel renameViewModel = this.viewModel;
        if (renameViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData rename = renameViewModel.rename;
        LifecycleOwner renameOwner = getViewLifecycleOwner();
        ShareFolderResultHandler renameObserver = new ShareFolderResultHandler(this, 20);
        rename.observe(renameOwner, new ObserverAdapter(5, renameObserver));
        ShareFolderBaseViewModel pathViewModel = this.viewModel;
        if (pathViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData path = pathViewModel.path;
        LifecycleOwner pathOwner = getViewLifecycleOwner();
        ShareFolderResultHandler pathObserver = new ShareFolderResultHandler(this, 2);
        path.observe(pathOwner, new ObserverAdapter(5, pathObserver));
        ShareFolderBaseViewModel errorFlowViewModel = this.viewModel;
        if (errorFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData errorFlow = errorFlowViewModel.errorFlow;
        LifecycleOwner errorFlowOwner = getViewLifecycleOwner();
        ShareFolderResultHandler errorFlowObserver = new ShareFolderResultHandler(this, 3);
        errorFlow.observe(errorFlowOwner, new ObserverAdapter(5, errorFlowObserver));
        ShareFolderBaseViewModel deleteViewModel = this.viewModel;
        if (deleteViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData delete = deleteViewModel.delete;
        LifecycleOwner deleteOwner = getViewLifecycleOwner();
        ShareFolderResultHandler deleteObserver = new ShareFolderResultHandler(this, 4);
        delete.observe(deleteOwner, new ObserverAdapter(5, deleteObserver));
        ShareFolderBaseViewModel moveViewModel = this.viewModel;
        if (moveViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData move = moveViewModel.move;
        LifecycleOwner moveOwner = getViewLifecycleOwner();
        ShareFolderResultHandler moveObserver = new ShareFolderResultHandler(this, 5);
        move.observe(moveOwner, new ObserverAdapter(5, moveObserver));
        ShareFolderBaseViewModel copyViewModel = this.viewModel;
        if (copyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData copy = copyViewModel.copy;
        LifecycleOwner copyOwner = getViewLifecycleOwner();
        ShareFolderResultHandler copyObserver = new ShareFolderResultHandler(this, 6);
        copy.observe(copyOwner, new ObserverAdapter(5, copyObserver));
        ShareFolderBaseViewModel shareViewModel = this.viewModel;
        if (shareViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData share = shareViewModel.share;
        LifecycleOwner shareOwner = getViewLifecycleOwner();
        ShareFolderResultHandler shareObserver = new ShareFolderResultHandler(this, 7);
        share.observe(shareOwner, new ObserverAdapter(5, shareObserver));
        ShareFolderBaseViewModel quotaViewModel = this.viewModel;
        if (quotaViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData quota = quotaViewModel.quota;
        LifecycleOwner quotaOwner = getViewLifecycleOwner();
        ShareFolderResultHandler quotaObserver = new ShareFolderResultHandler(this, 8);
        quota.observe(quotaOwner, new ObserverAdapter(5, quotaObserver));
        ShareFolderBaseViewModel permissionViewModel = this.viewModel;
        if (permissionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData permission = permissionViewModel.permission;
        LifecycleOwner permissionOwner = getViewLifecycleOwner();
        ShareFolderResultHandler permissionObserver = new ShareFolderResultHandler(this, 9);
        permission.observe(permissionOwner, new ObserverAdapter(5, permissionObserver));
        ShareFolderBaseViewModel sharedFolderViewModel = this.viewModel;
        if (sharedFolderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData sharedFolder = sharedFolderViewModel.sharedFolder;
        LifecycleOwner sharedFolderOwner = getViewLifecycleOwner();
        ShareFolderResultHandler sharedFolderObserver = new ShareFolderResultHandler(this, 10);
        sharedFolder.observe(sharedFolderOwner, new ObserverAdapter(5, sharedFolderObserver));
        ShareFolderBaseViewModel navigationViewModel = this.viewModel;
        if (navigationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        MutableLiveData navigation = navigationViewModel.navigation;
        LifecycleOwner navigationOwner = getViewLifecycleOwner();
        ShareFolderResultHandler navigationObserver = new ShareFolderResultHandler(this, 11);
        navigation.observe(navigationOwner, new ObserverAdapter(5, navigationObserver));
        // Returns no view; the launchers and observers set up above are this method's only effect.
        return null;
    }

    /**
     * Empty hook for a change in the selection.
     */
    public void onSelectionChanged() {}

    /**
     * The null check still runs in this base version, so a null list throws even though the body
     * is empty.
     */
    public void onDownloadTasksAdded(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    public void onRefreshRequested() {}

    /** Back from the upload file picker, whatever was picked. */
    public void onRecycleBinChanged() {}

    public void onFolderCreated() {}

    public void onDownloadFinished() {}

    /**
     * Prepares the shared loading layout for a new task and opens the processing dialog. It then
     * starts the progress coroutine for tag and jobId. The coroutine starts even without an
     * activity; only the dialog needs one.
     */
    public void onTaskAdded(String tag, long jobId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            loadingLayout = getBinding().root;
            // For tag extract_file, extractView shows and the percent text and cancel button hide.
            // For any other tag it is the reverse, with the percent text starting at 0 %.
            boolean isExtractMode = tag.equals("extract_file");
            getBinding().extractView.setVisibility(isExtractMode ? View.VISIBLE : View.GONE);
            getBinding().percentView.setVisibility(!isExtractMode ? View.VISIBLE : View.GONE);
            getBinding().progressBar.setProgress(0);
            // The progress bar is reset to 0 and hidden in both modes, so a value left by an
            // earlier task is never shown.
            getBinding().progressBar.setVisibility(View.GONE);
            getBinding().cancelButton.setVisibility(!isExtractMode ? View.VISIBLE : View.GONE);
            getBinding().percentView.setText("0 %");
            getBinding().messageView.setText(getString(R.string.msg_processing));
            // Extraction gets a progress dialog whose Cancel goes to ConfirmClickListener code 0.
            // Other tasks get a confirm dialog with Close (DialogButtonHandler code 1) and Cancel
            // (ConfirmClickListener code 1), and both listeners get the same tag and jobId.
            processingDialog = tag.equals("extract_file")
                    ? DialogUtils.showWithProgress(activity, "", loadingLayout, getString(R.string.cancel),
                            new ConfirmClickListener(this, tag, jobId, 0))
                    : DialogUtils.showConfirm(activity, "", loadingLayout, getString(R.string.action_dialog_close),
                            new DialogButtonHandler(this, 1), getString(R.string.cancel),
                            new ConfirmClickListener(this, tag, jobId, 1));
        }
        // The job runs on the IO dispatcher in the scope CoroutineScopes.lifecycleScope gives for
        // the view lifecycle owner, and its reference replaces transferJob.
        transferJob = CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(getViewLifecycleOwner()), IoDispatcher.INSTANCE, null, new ProgressCoroutine(this, tag, jobId, null, 3), 2);
    }

    public void onCompressConfirmed() {}

    /**
     * The null check runs before any override logic only when a subclass calls super.
     */
    public void onApkFileReady(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
    }

    public void onFileReadyToOpen(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
    }

    public void onCopyCompleted() {}

    public void onRenameCompleted() {}

    public void onFavoriteNameEdited() {}

    public void onShareCompleted() {}

    public void onMoveCompleted() {}

    /**
     * Empty hook that receives the folder path chosen for downloads.
     */
    public void onDownloadFolderSelected(String path) {}

    /**
     * Empty hook that receives a count and two lists from the viewer.
     */
    public void onViewerResult(int selectionCount, ArrayList selectedFiles, ArrayList allFiles) {}

    public void onViewerClosed(int action) {}

    public void onDeleteCompleted() {}

    public void onExtractCompleted() {}

    public void onCompressCompleted() {}

    public void onLoadComplete() {}

    /**
     * Empty hook for the picker's result code and the chosen path.
     */
    public void onPickerResult(int resultCode, String path) {}

    public void onEzSyncDestinationSelected(String message) {}

    /**
     * As with the other list hooks, a null list throws here even though the body is empty.
     */
    public void onUploadFilesSelected(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    /** Back from the folder picker. */
    public void onPermissionChanged() {}

    public void onTransferCanceled() {}

    /** Back from the download folder picker, whatever was picked. */
    public void onFavoriteListChanged() {}

    /**
     * Same null rule as onDownloadTasksAdded, for upload tasks.
     */
    public void onUploadTasksAdded(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    /**
     * Non-media files are fetched first and then opened. Video and audio skip the fetch, and
     * nothing happens without an activity.
     */
    public final void openFile(ShareFolderFile file, boolean openExternally) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (!Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_VIDEO") && !Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_AUDIO")) {
                // Files above 500 MB need a confirmation before they are fetched
                if (file.getFileSize() > 524288000L) {
                    // The comparison is strict: exactly 524288000 bytes (500 × 1024 × 1024) is not
                    // above the limit, so such a file is fetched without asking. The alert's OK
                    // goes to LargeFileConfirm code 1 with the same openExternally flag.
                    DialogUtils.showAlert(activity, getString(R.string.confirm), getString(R.string.msg_large_file),
                            getString(R.string.ok), new LargeFileConfirm(this, file, openExternally, 1));
                    return;
                }
                // Small non-media files go straight to downloadToOpen with the same flag.
                downloadToOpen(file, openExternally);
                return;
            }
            // Video and audio are streamed instead of downloaded: the player app is given the
            // file's download address on the NAS
            AppConfig.instance.refresh();
            String url = ShareFolderRepository.Companion.buildDownloadUrl(file);
            String mimeType = FileUtils.Companion.getMimeType(file.getShareFileExtension());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The MIME type comes from the share extension; the file name titles both the intent
            // and the chooser, so the user picks the player each time.
            intent.setDataAndType(android.net.Uri.parse(url), mimeType);
            intent.putExtra(Intent.EXTRA_TITLE, file.getFilename());
            startActivity(Intent.createChooser(intent, file.getFilename()));
        }
    }

    /**
     * Single-file delete confirmation: OK passes file to DialogChoiceListener code 11, and Cancel
     * goes to DismissListener 18.
     */
    public final void confirmDeleteFile(ShareFolderFile file) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.showConfirmation(activity, getString(R.string.confirmation), true, getString(R.string.msg_delete),
                    getString(R.string.cancel), getString(R.string.ok), new DismissListener(18),
                    new DialogChoiceListener(11, this, file));
        }
    }

    public final void showRenameDialog(ShareFolderFile file) {
        Activity activity = getActivity();
        if (activity != null) {
            Dialog dialog = renameDialog;
            // A dialog that is already dismissed is replaced; one still showing blocks a second
            // rename dialog from stacking on top of it.
            if (dialog == null || !dialog.isShowing()) {
                View view = activity.findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                ViewGroup container = (ViewGroup) view;
                String title = getString(R.string.title_rename);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // FileAction code 1 and two FileInputCallback instances (codes 4 and 5) each hold
                // file, so the dialog's callbacks work on the file being renamed.
                renameDialog = FileUtils.showInputDialog(activity, container, title, new FileAction(this, file, 1),
                        new FragmentSupplier(this, 2), new FileInputCallback(4, file), NameSanitizer.INSTANCE,
                        new FileInputCallback(5, file), 256);
            }
        }
    }

    /**
     * Restores list. Mode 2 uses ConflictAction code 14 with a null path. Unlike the other
     * operations, the mode value itself goes to the view model, so modes 0 and 1 pass through
     * unchanged.
     */
    public final void restoreFiles(List list) {
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.Companion.getInstance(context).getConflictMode();
            if (policy == 2) {
                String title = getString(R.string.action_restore);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ConflictAction(this, list, null, 14));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showLoadingDialog(message);
            ShareFolderBaseViewModel viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.setPermissions(policy, list);
            return;
        }
    }

    /**
     * Renames a favourite as the favourites show it; the result comes to onFavoriteNameEdited or
     * into the still open dialog.
     */
    public final void editFavoriteDisplayName(ShareFolderFile file, String name) {
        showLoadingDialog(getString(R.string.msg_applying));
        // The name is trimmed before it is sent, so "  Docs " is sent as "Docs". This line reads
        // viewModel with no uninitialized check.
        viewModel.editFavorite(file, name.trim());
    }

    /**
     * Shows the applying dialog, then starts PathCoroutine with the file's path on the IO
     * dispatcher in the view model's scope.
     */
    public final void processFile(ShareFolderFile file) {
        String message = getString(R.string.msg_applying);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        showLoadingDialog(message);
        ShareFolderBaseViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        String filePath = file.getFilePath();
        // A null path throws here, after the applying dialog is already showing, so no coroutine
        // is started.
        Intrinsics.checkNotNullParameter(filePath, "path");
        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(viewModel), IoDispatcher.INSTANCE, null, new PathCoroutine(viewModel, filePath, null, 0), 2);
    }
}
