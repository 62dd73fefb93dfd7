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
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.velveza.aidata.plus.MainActivity;
import com.velveza.aidata.plus.R;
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

import kotlin.jvm.internal.Intrinsics;

/**
 * Base fragment for share-folder screens: owns the view model, every activity-result launcher and
 * the progress dialogs; subclasses supply the view model and override the empty callbacks they
 * need.
 */
public abstract class ShareFolderBaseFragment extends BaseFragment {
    public LoadingDialog createFolderDialog;
    public LoadingDialog renameDialog;
    public LoadingDialog confirmDialog;
    public LoadingDialog loadingDialog;
    public LoadingDialog extraDialog;
    public LoadingDialog processingDialog;
    public FileManagerViewModel2 viewModel;
    public gz1 fullScreenLauncher;
    public gz1 informationLauncher;
    public gz1 pickerLauncher;
    public gz1 compressionLauncher;
    public gz1 extractLauncher;
    public gz1 openFileLauncher;
    public gz1 filePickerLauncher;
    public gz1 storageLauncher;
    public gz1 folderPickerLauncher;
    public gz1 permissionLauncher;
    public ConstraintLayout loadingLayout;
    public ch5 transferJob;
    /**
     * The loading binding is created lazily on first getBinding() call, so showProgress is the
     * first place the layout is inflated.
     */
    public final fo5 binding$delegate = a42.b(new FragmentSupplier(this, 0));

    /**
     * Does nothing when the dialog has no R.id.input_layout view; otherwise shows the message and
     * turns the error state on.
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
     * Overwrite policy 1 overwrites, policy 2 asks first through the conflict dialog, any other
     * value copies without overwriting. Nothing happens when the fragment is detached.
     */
    public final void copyFiles(String path, List list) {
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.settings.get(context).getOverwritePolicy();
            // Policy 2 asks the user before existing files are touched
            if (policy == 2) {
                String title = getString(R.string.action_copy);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ConflictAction(this, list, path, 2));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showProgressMessage(message);
            FileManagerViewModel2 viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // The policy collapses to a boolean here, so only the value 1 means overwrite; 0 and
            // any unknown value mean keep.
            viewModel.copyFiles(policy == 1, path, list);
            return;
        }
    }

    /**
     * Shows the share-options dialog for the given files; item picks and the dialog's action both
     * come back to this fragment.
     */
    public final void showShareOptions(List list) {
        ShareOptionsDialog dialog = new ShareOptionsDialog(list);
        dialog.itemListener = new ShareSelectHandler(2, dialog, this);
        dialog.actionListener = new FragmentCallback(this, 5);
        dialog.u0(E(), getString(R.string.title_share_options));
    }

    /**
     * The dialog is inflated against the activity's content view; the reference is kept in
     * createFolderDialog so other code can reach or dismiss it. 256 is passed through unchanged to
     * the input dialog.
     */
    public final void showCreateFolderDialog() {
        Activity activity = getActivity();
        if (activity != null) {
            View view = activity.findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            ViewGroup container = (ViewGroup) view;
            String title = getString(R.string.title_create_folder);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            createFolderDialog = CommonUtils.showInputDialog(activity, container, title, new FragmentObserver(this, 0),
                    new FragmentSupplier(this, 1), new InputCallback(26), new InputCallback(27), new InputCallback(28), 256);
        }
    }

    /**
     * Shows the overwrite choice as a confirmation; the chosen option from the binding is handed
     * to action, with the title used as the confirm button label.
     */
    public final void showConflictDialog(String title, q12 action) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ConfirmOptionBinding binding = ConfirmOptionBinding.inflate(getLayoutInflater(),
                    (ViewGroup) activity.findViewById(android.R.id.content));
            DialogUtils.showConfirm(activity, getString(R.string.confirmation), (LinearLayout) binding.root,
                    getString(R.string.cancel), new DismissListener(20), title,
                    new ConflictConfirmHandler(binding, activity, action, 2));
        }
    }

    /**
     * Deletion of a list of files runs only after the user confirms; cancel just dismisses.
     */
    public final void confirmDeleteFiles(List list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.showConfirmation(activity, getString(R.string.confirmation), true, getString(R.string.msg_delete),
                    getString(R.string.cancel), getString(R.string.ok), new DismissListener(17),
                    new ConfirmAction(10, this, list));
        }
    }

    /**
     * Builds the item popup: first picks a menu by file kind (favorite, recycle bin itself,
     * recycled item, ordinary), then narrows visibility by permissions, then by WORM lock and CIFS
     * root. Later steps only ever hide items, so the order must stay: the permission checks that
     * test isVisible() would otherwise re-show items hidden by file kind.
     */
    public final void showItemMenu(View view, ShareFolderFile file, ShareFolderFile parent, k44 listener) {
        // Permission codes handed to FilePermissions: 0 is checked for reading, 9 for writing,
        // both together for moving.
        Integer writePermission = 9;
        Integer readPermission = 0;
        FragmentActivity activity = getActivity();
        hn popup;
        if (activity == null) {
            popup = null;
        } else {
            popup = new hn(activity, view, 0);
            ac3 menu = (ac3) popup.W;
            boolean isFavorite = Intrinsics.areEqual(file.getShareFolderType(), "favorite");
            CommonUtils helper = DeviceInfo.helper;
            if (isFavorite) {
                // Menus without a given item make findItem return null below, which is why every
                // lookup is null-checked.
                popup.p().inflate(R.menu.menu_share_folder_item_favorite, menu);
            } else if (file.isRecycleBin()) {
                popup.p().inflate(R.menu.menu_share_folder_item_recycle_bin, menu);
            } else if (file.getRecycled()) {
                popup.p().inflate(R.menu.menu_share_folder_recycle_bin_item, menu);
            } else {
                popup.p().inflate(R.menu.menu_share_folder_item, menu);
                if (file.isDirectory()) {
                    MenuItem openWithItem = menu.findItem(R.id.open_with);
                    if (openWithItem != null) {
                        openWithItem.setVisible(false);
                    }
                } else {
                    // Extract entries are only shown for compressed files; the later canCompress
                    // check can hide them but never shows them.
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
                        // Title example: for "photos.zip" this reads the extract-to label followed
                        // by " photos".
                        extractInDirectoryItem.setTitle(getString(R.string.action_extract_to) + " " + fileNameExcludingExtension);
                        extractInDirectoryItem.setVisible(isCompressed);
                    }
                    MenuItem addToFavoriteItem = menu.findItem(R.id.add_to_favorite);
                    if (addToFavoriteItem != null) {
                        addToFavoriteItem.setVisible(false);
                    }
                }
                // Firmware version must be loaded before it is compared.
                helper.ensureLoaded();
                // Copying to EZ Sync needs firmware 3.2.0.A000 or later
                boolean ezSyncSupported = VersionUtils.isAtLeast("3.2.0.A000", DeviceInfo.getFirmwareVersion());
                MenuItem ezSyncItem = menu.findItem(R.id.copy_to_ez_sync);
                if (ezSyncItem != null) {
                    ezSyncItem.setVisible(ezSyncSupported);
                }
            }
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            boolean canRead = FilePermissions.hasPermission(file, zl0.i(readPermission));
            MenuItem openWithItem = menu.findItem(R.id.open_with);
            // Only narrows: an item hidden earlier for directories stays hidden even when the file
            // is readable.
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
            boolean canDownload = ShareFolderViewModel2.canDownload(file);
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
            boolean canCompress = ShareFolderViewModel2.canCompress(file, parent);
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
            // Delete and remove both need the write permission.
            boolean canWrite = FilePermissions.hasPermission(file, zl0.i(writePermission));
            MenuItem deleteItem = menu.findItem(R.id.delete);
            if (deleteItem != null) {
                deleteItem.setVisible(canWrite);
            }
            MenuItem removeItem = menu.findItem(R.id.remove);
            if (removeItem != null) {
                removeItem.setVisible(canWrite);
            }
            if (file.isRecycleBin()) {
                MenuItem emptyRecycleBinItem = menu.findItem(R.id.empty_recycle_bin);
                if (emptyRecycleBinItem != null) {
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    // Only the recycle bin entry gets its empty item's visibility set.
                    emptyRecycleBinItem.setVisible(ShareFolderViewModel2.canEmptyRecycleBin(file));
                }
            }
            MenuItem moveItem = menu.findItem(R.id.move);
            if (moveItem != null) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // Move requires both read and write permissions at once.
                moveItem.setVisible(FilePermissions.hasPermission(file, bn.a(new Integer[]{readPermission, writePermission})));
            }
            MenuItem renameItem = menu.findItem(R.id.rename);
            if (renameItem != null) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                renameItem.setVisible(ShareFolderViewModel2.canRename(file, parent));
            }
            MenuItem uploadItem = menu.findItem(R.id.upload);
            if (uploadItem != null) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                uploadItem.setVisible(ShareFolderViewModel2.canUpload(parent));
            }
            MenuItem createFolderItem = menu.findItem(R.id.create_folder);
            if (createFolderItem != null) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                createFolderItem.setVisible(ShareFolderViewModel2.canCreateFolder(parent));
            }
            // Firmware is compared again; this branch applies to every menu kind, not only
            // ordinary files.
            helper.ensureLoaded();
            // From firmware 4.2.7.BS10 on, WORM lock states 2 and 3 only block renaming
            if (VersionUtils.isAtLeast("4.2.7.BS10", DeviceInfo.getFirmwareVersion())) {
                // On newer firmware only rename is hidden for lock states 2 and 3; delete and move
                // stay as the permission checks left them.
                if (file.getWormLockState() == 2 || file.getWormLockState() == 3) {
                    MenuItem lockedRenameItem = menu.findItem(R.id.rename);
                    if (lockedRenameItem != null) {
                        lockedRenameItem.setVisible(false);
                    }
                }
            } else if (file.isLockFromWorm()) {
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
            // A CIFS root can never be deleted from this menu, whatever its permissions.
            if (file.isCifsRoot()) {
                MenuItem cifsDeleteItem = menu.findItem(R.id.delete);
                if (cifsDeleteItem != null) {
                    cifsDeleteItem.setVisible(false);
                }
            }
        }
        // Detached fragment: no popup is shown and the listener is not attached.
        if (popup == null) {
            return;
        }
        ac3 popupMenu = (ac3) popup.W;
        if (popupMenu != null) {
            // Turns on icon display for the popup menu; each icon is then wrapped in an inset
            // drawable.
            popupMenu.s = true;
            Iterator iterator = popupMenu.l().iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
            while (iterator.hasNext()) {
                dc3 menuItem = (dc3) iterator.next();
                // The inset is 0 dp converted to pixels, so it is always 0 at present; change the
                // 0.0F to pad icons horizontally.
                int inset = (int) TypedValue.applyDimension(1, 0.0F, getResources().getDisplayMetrics());
                if (menuItem.getIcon() != null) {
                    menuItem.setIcon(new InsetDrawable(menuItem.getIcon(), inset, 0, inset, 0));
                }
            }
        }
        popup.Y = listener;
        popup.Z = new MenuItemHandler(10, this);
        // Listener and item handler must be set before the popup is shown.
        popup.A();
    }

    /**
     * Shows a cancellable loading dialog and asks the view model to fetch this single file; the
     * result observer decides how it is opened.
     */
    public final void downloadToOpen(ShareFolderFile file, boolean openExternally) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            loadingDialog = DialogUtils.showLoading(activity, getString(R.string.msg_loading), getString(R.string.cancel),
                    new DialogButtonHandler(this, 0));
            FileManagerViewModel2 viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            // The last argument is a default-argument mask; 8 here and 14 in shareToApp select
            // which parameters fall back to defaults.
            FileManagerViewModel2.fetchFiles$default(viewModel, zl0.i(file), openExternally, 8);
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
        }
    }

    /**
     * Only acts when hosted by MainActivity; any other host is ignored.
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
        SettingsHolder.settings.get(mainActivity).setMainActivityFlag(true);
    }

    /**
     * The chosen target app is parked in ShareFolderSession before fetching, so the fetch result
     * can be sent to it after this call returns.
     */
    public final void shareToApp(ResolveInfo resolveInfo, List list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ShareFolderSession.resolveInfo = resolveInfo;
            loadingDialog = DialogUtils.showLoading(activity, getString(R.string.msg_loading), getString(R.string.cancel),
                    new DialogButtonHandler(this, 2));
            FileManagerViewModel2 viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            FileManagerViewModel2.fetchFiles$default(viewModel, list, false, 14);
            Dialog dialog = loadingDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
        }
    }

    /**
     * Same overwrite policy handling as copyFiles: 2 asks first, 1 overwrites, anything else keeps
     * existing files.
     */
    public final void uploadFiles(String path, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(path, "path");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int policy = SettingsHolder.settings.get(activity).getOverwritePolicy();
            if (policy == 2) {
                String title = getString(R.string.action_upload);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ConflictAction(this, list, path, 3));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showProgressMessage(message);
            FileManagerViewModel2 viewModel = this.viewModel;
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
     * still passed to DownloadAction alongside the resolved one.
     */
    public final void downloadFiles(String path, List files) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String downloadPath;
            if (path == null) {
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                downloadPath = SettingsHolder.settings.get(applicationContext).getDownloadPath();
            } else {
                downloadPath = path;
            }
            // Files are stored in the session before the permission request, since the grant may
            // arrive through a later callback.
            ShareFolderSession.files = files;
            runWithPermission(new DownloadAction(path, activity, this, files, downloadPath));
        }
    }

    /**
     * Casts this to ShareFolderFragment, so calling it from any other subclass throws
     * ClassCastException.
     */
    public final void confirmEmptyRecycleBin(ShareFolderFile file) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.showConfirmation(activity, getString(R.string.confirmation), true,
                    getString(R.string.msg_empty_recycle_bin), getString(R.string.cancel), getString(R.string.ok),
                    new DismissListener(19), new ConfirmAction(12, (ShareFolderFragment) this, file));
        }
    }

    /**
     * Same overwrite policy handling as copyFiles, but routed through copyItems and conflict
     * action kind 1.
     */
    public final void copyItems(String path, List list) {
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.settings.get(context).getOverwritePolicy();
            if (policy == 2) {
                String title = getString(R.string.action_copy);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ConflictAction(this, list, path, 1));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showProgressMessage(message);
            FileManagerViewModel2 viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.copyItems(policy == 1, path, list);
            return;
        }
    }

    /**
     * Extraction settings travel through ShareFolderSession.extractConfig rather than as
     * arguments; the view model reads them in extractTo().
     */
    public final void extractTo(ShareFolderFile file, String destination) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.settings.get(context).getOverwritePolicy();
            if (policy == 2) {
                String title = getString(R.string.action_extract);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ExtractAction(this, file, destination, 3));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showProgressMessage(message);
            List files = ShareFolderSession.files;
            // 15 is a default-argument mask, so all four constructor values start as defaults and
            // are set below.
            ShareFolderExtractConfig config = new ShareFolderExtractConfig(null, null, false, null, 15, null);
            config.setFile(file);
            config.setDestination(destination);
            config.setOverwrite(policy == 1);
            ShareFolderSession.extractConfig = config;
            FileManagerViewModel2 viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.extractTo();
            return;
        }
    }

    /**
     * Like extractTo but with no destination, so the config keeps its default destination.
     */
    public final void extractHere(ShareFolderFile file) {
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.settings.get(context).getOverwritePolicy();
            boolean defaultOverwrite = false;
            if (policy == 2) {
                String title = getString(R.string.action_extract);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new FileAction(this, file, 0));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showProgressMessage(message);
            List files = ShareFolderSession.files;
            ShareFolderExtractConfig config = new ShareFolderExtractConfig(null, null, false, null, 15, null);
            config.setFile(file);
            config.setOverwrite(policy == 1 ? true : defaultOverwrite);
            ShareFolderSession.extractConfig = config;
            FileManagerViewModel2 viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            nl0 scope = a96.a(viewModel);
            j11 dispatcher = t51.a;
            // Starts the extract coroutine in the view model's scope, so it outlives this
            // fragment's view.
            s17.d(scope, q01.X, null, new ExtractCoroutine(viewModel, null), 2);
            return;
        }
    }

    public final LoadingBinding getBinding() {
        return (LoadingBinding) binding$delegate.getValue();
    }

    /**
     * Called once per onCreateView; the result replaces any earlier view model.
     */
    public abstract FileManagerViewModel2 createViewModel();

    /**
     * Files go through ShareFolderSession, not the intent; nothing launches if the launcher is not
     * yet registered.
     */
    public final void openCompressionSetting(List files) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ShareFolderSession.files = files;
            Intent intent = new Intent(activity, ShareFolderCompressionSettingActivity.class);
            gz1 launcher = this.compressionLauncher;
            if (launcher != null) {
                launcher.a(intent, null);
            }
        }
    }

    /**
     * Only entries that are files make up the media list; the position sent is the index of file
     * in that list, -1 when file is a folder or absent.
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
            int indexOf = mediaFiles.indexOf(file);
            FullScreenData.parent = parent;
            // Copies of the full list and the file-only list are shared through FullScreenData
            // instead of the intent.
            FullScreenData.allFiles = new ArrayList<>(list);
            FullScreenData.mediaFiles = mediaFiles;
            Intent intent = new Intent();
            intent.setClass(activity, ShareFolderFullScreenActivity.class);
            intent.putExtra("POSITION", indexOf);
            gz1 launcher = this.fullScreenLauncher;
            if (launcher != null) {
                launcher.a(intent, null);
            }
        }
    }

    /**
     * A file not found in files leaves the screen unopened, though InformationData.files is
     * already replaced.
     */
    public final void openInformation(ArrayList files, ShareFolderFile file) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InformationData.files = files;
            int indexOf = files.indexOf(file);
            Integer position = indexOf;
            if (indexOf < 0) {
                position = null;
            }
            if (position != null) {
                int intValue = position;
                Intent intent = new Intent(activity, ShareFolderInformationActivity.class);
                intent.putExtra("POSITION", intValue);
                gz1 launcher = this.informationLauncher;
                if (launcher != null) {
                    launcher.a(intent, null);
                }
            }
        }
    }

    /**
     * SELECT_MODE is always 2 here; action tells the picker which operation the chosen folder is
     * for.
     */
    public final void openPicker(int action, List files) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PickerData.files = files;
            Intent intent = new Intent(activity, ShareFolderPickerActivity.class);
            intent.putExtra("ACTION", action);
            intent.putExtra("SELECT_MODE", 2);
            gz1 launcher = this.pickerLauncher;
            if (launcher != null) {
                launcher.a(intent, null);
            }
        }
    }

    /**
     * Same overwrite policy handling as copyFiles, with conflict action kind 0.
     */
    public final void moveFiles(String path, List list) {
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.settings.get(context).getOverwritePolicy();
            if (policy == 2) {
                String title = getString(R.string.action_move);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ConflictAction(this, list, path, 0));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showProgressMessage(message);
            FileManagerViewModel2 viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.moveFiles(policy == 1, path, list);
            return;
        }
    }

    public void onFolderLoaded() {}

    public void onRetry() {}

    public void onRefresh() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        m4 permissionContract = new m4(3);
        permissionLauncher = (gz1) k0(new FragmentCallback(this, 1), permissionContract);
        m4 fullScreenContract = new m4(3);
        fullScreenLauncher = (gz1) k0(new FragmentCallback(this, 2), fullScreenContract);
        m4 informationContract = new m4(3);
        informationLauncher = (gz1) k0(new FragmentCallback(this, 3), informationContract);
        m4 pickerContract = new m4(3);
        pickerLauncher = (gz1) k0(new FragmentCallback(this, 4), pickerContract);
        m4 compressionContract = new m4(3);
        compressionLauncher = (gz1) k0(new FragmentCallback(this, 6), compressionContract);
        m4 extractContract = new m4(3);
        extractLauncher = (gz1) k0(new FragmentCallback(this, 7), extractContract);
        m4 openFileContract = new m4(3);
        openFileLauncher = (gz1) k0(new FragmentCallback(this, 8), openFileContract);
        m4 filePickerContract = new m4(3);
        filePickerLauncher = (gz1) k0(new FragmentCallback(this, 9), filePickerContract);
        m4 storageContract = new m4(3);
        storageLauncher = (gz1) k0(new FragmentCallback(this, 10), storageContract);
        m4 folderPickerContract = new m4(3);
        folderPickerLauncher = (gz1) k0(new FragmentCallback(this, 0), folderPickerContract);
        // The view model is created and stored here; every observer below relies on it, hence the
        // repeated uninitialized checks.
        hw2 folderLoad = (this.viewModel = createViewModel()).folderLoad;
        LifecycleOwner folderLoadOwner = getViewLifecycleOwner();
        FragmentObserver folderLoadObserver = new FragmentObserver(this, 1);
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are re-added on recreation.
        folderLoad.e(folderLoadOwner, new ObserverAdapter(5, folderLoadObserver));
        FileManagerViewModel2 selectionViewModel = this.viewModel;
        if (selectionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 selection = selectionViewModel.selection;
        LifecycleOwner selectionOwner = getViewLifecycleOwner();
        FragmentObserver selectionObserver = new FragmentObserver(this, 12);
        selection.e(selectionOwner, new ObserverAdapter(5, selectionObserver));
        FileManagerViewModel2 searchViewModel = this.viewModel;
        if (searchViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 search = searchViewModel.search;
        LifecycleOwner searchOwner = getViewLifecycleOwner();
        FragmentObserver searchObserver = new FragmentObserver(this, 13);
        search.e(searchOwner, new ObserverAdapter(5, searchObserver));
        FileManagerViewModel2 sortViewModel = this.viewModel;
        if (sortViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 sort = sortViewModel.sort;
        LifecycleOwner sortOwner = getViewLifecycleOwner();
        FragmentObserver sortObserver = new FragmentObserver(this, 14);
        sort.e(sortOwner, new ObserverAdapter(5, sortObserver));
        FileManagerViewModel2 filterViewModel = this.viewModel;
        if (filterViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 filter = filterViewModel.filter;
        LifecycleOwner filterOwner = getViewLifecycleOwner();
        FragmentObserver filterObserver = new FragmentObserver(this, 15);
        filter.e(filterOwner, new ObserverAdapter(5, filterObserver));
        FileManagerViewModel2 progressViewModel = this.viewModel;
        if (progressViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 progress = progressViewModel.progress;
        LifecycleOwner progressOwner = getViewLifecycleOwner();
        FragmentObserver progressObserver = new FragmentObserver(this, 16);
        progress.e(progressOwner, new ObserverAdapter(5, progressObserver));
        FileManagerViewModel2 errorViewModel = this.viewModel;
        if (errorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 error = errorViewModel.error;
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        FragmentObserver errorObserver = new FragmentObserver(this, 17);
        error.e(errorOwner, new ObserverAdapter(5, errorObserver));
        FileManagerViewModel2 uploadViewModel = this.viewModel;
        if (uploadViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 upload = uploadViewModel.upload;
        LifecycleOwner uploadOwner = getViewLifecycleOwner();
        FragmentObserver uploadObserver = new FragmentObserver(this, 18);
        upload.e(uploadOwner, new ObserverAdapter(5, uploadObserver));
        FileManagerViewModel2 downloadViewModel = this.viewModel;
        if (downloadViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 download = downloadViewModel.download;
        LifecycleOwner downloadOwner = getViewLifecycleOwner();
        FragmentObserver downloadObserver = new FragmentObserver(this, 19);
        download.e(downloadOwner, new ObserverAdapter(5, downloadObserver));
        FileManagerViewModel2 renameViewModel = this.viewModel;
        if (renameViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 rename = renameViewModel.rename;
        LifecycleOwner renameOwner = getViewLifecycleOwner();
        FragmentObserver renameObserver = new FragmentObserver(this, 20);
        rename.e(renameOwner, new ObserverAdapter(5, renameObserver));
        FileManagerViewModel2 pathViewModel = this.viewModel;
        if (pathViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 path = pathViewModel.path;
        LifecycleOwner pathOwner = getViewLifecycleOwner();
        FragmentObserver pathObserver = new FragmentObserver(this, 2);
        path.e(pathOwner, new ObserverAdapter(5, pathObserver));
        FileManagerViewModel2 errorFlowViewModel = this.viewModel;
        if (errorFlowViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 errorFlow = errorFlowViewModel.errorFlow;
        LifecycleOwner errorFlowOwner = getViewLifecycleOwner();
        FragmentObserver errorFlowObserver = new FragmentObserver(this, 3);
        errorFlow.e(errorFlowOwner, new ObserverAdapter(5, errorFlowObserver));
        FileManagerViewModel2 deleteViewModel = this.viewModel;
        if (deleteViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 delete = deleteViewModel.delete;
        LifecycleOwner deleteOwner = getViewLifecycleOwner();
        FragmentObserver deleteObserver = new FragmentObserver(this, 4);
        delete.e(deleteOwner, new ObserverAdapter(5, deleteObserver));
        FileManagerViewModel2 moveViewModel = this.viewModel;
        if (moveViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 move = moveViewModel.move;
        LifecycleOwner moveOwner = getViewLifecycleOwner();
        FragmentObserver moveObserver = new FragmentObserver(this, 5);
        move.e(moveOwner, new ObserverAdapter(5, moveObserver));
        FileManagerViewModel2 copyViewModel = this.viewModel;
        if (copyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 copy = copyViewModel.copy;
        LifecycleOwner copyOwner = getViewLifecycleOwner();
        FragmentObserver copyObserver = new FragmentObserver(this, 6);
        copy.e(copyOwner, new ObserverAdapter(5, copyObserver));
        FileManagerViewModel2 shareViewModel = this.viewModel;
        if (shareViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 share = shareViewModel.share;
        LifecycleOwner shareOwner = getViewLifecycleOwner();
        FragmentObserver shareObserver = new FragmentObserver(this, 7);
        share.e(shareOwner, new ObserverAdapter(5, shareObserver));
        FileManagerViewModel2 quotaViewModel = this.viewModel;
        if (quotaViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 quota = quotaViewModel.quota;
        LifecycleOwner quotaOwner = getViewLifecycleOwner();
        FragmentObserver quotaObserver = new FragmentObserver(this, 8);
        quota.e(quotaOwner, new ObserverAdapter(5, quotaObserver));
        FileManagerViewModel2 permissionViewModel = this.viewModel;
        if (permissionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 permission = permissionViewModel.permission;
        LifecycleOwner permissionOwner = getViewLifecycleOwner();
        FragmentObserver permissionObserver = new FragmentObserver(this, 9);
        permission.e(permissionOwner, new ObserverAdapter(5, permissionObserver));
        FileManagerViewModel2 sharedFolderViewModel = this.viewModel;
        if (sharedFolderViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 sharedFolder = sharedFolderViewModel.sharedFolder;
        LifecycleOwner sharedFolderOwner = getViewLifecycleOwner();
        FragmentObserver sharedFolderObserver = new FragmentObserver(this, 10);
        sharedFolder.e(sharedFolderOwner, new ObserverAdapter(5, sharedFolderObserver));
        FileManagerViewModel2 navigationViewModel = this.viewModel;
        if (navigationViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        hw2 navigation = navigationViewModel.navigation;
        LifecycleOwner navigationOwner = getViewLifecycleOwner();
        FragmentObserver navigationObserver = new FragmentObserver(this, 11);
        navigation.e(navigationOwner, new ObserverAdapter(5, navigationObserver));
        // Returns no view; subclasses supply their own layout.
        return null;
    }

    public void onSelectionChanged() {}

    public void onListSelected(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    public void onRefreshRequested() {}

    public void onFolderChanged() {}

    public void onFolderCreated() {}

    public void onDownloadFinished() {}

    /**
     * Extract mode shows the extract view and hides percent and cancel; other tags show the
     * percent text, a close button and cancel. The progress bar starts at 0 and hidden in both.
     */
    public void showProgress(String tag, long jobId) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            loadingLayout = getBinding().root;
            boolean isExtractMode = tag.equals("extract_file");
            getBinding().extractView.setVisibility(isExtractMode ? View.VISIBLE : View.GONE);
            getBinding().percentView.setVisibility(!isExtractMode ? View.VISIBLE : View.GONE);
            getBinding().progressBar.setProgress(0);
            getBinding().progressBar.setVisibility(View.GONE);
            getBinding().cancelButton.setVisibility(!isExtractMode ? View.VISIBLE : View.GONE);
            getBinding().percentView.setText("0 %");
            getBinding().messageView.setText(getString(R.string.msg_processing));
            processingDialog = tag.equals("extract_file")
                    ? DialogUtils.showWithProgress(activity, "", loadingLayout, getString(R.string.cancel),
                            new ProgressCancelHandler(this, tag, jobId, 0))
                    : DialogUtils.showConfirm(activity, "", loadingLayout, getString(R.string.action_dialog_close),
                            new DialogButtonHandler(this, 1), getString(R.string.cancel),
                            new ProgressCancelHandler(this, tag, jobId, 1));
        }
        // Runs even when the fragment is detached, though no dialog was shown then; the job is
        // kept in transferJob so it can be cancelled.
        vs2 scope = qu3.c(getViewLifecycleOwner());
        j11 dispatcher = t51.a;
        transferJob = s17.d(scope, q01.X, null, new ProgressCoroutine(this, tag, jobId, null, 3), 2);
    }

    public void onUploadFinished() {}

    public void onFileDownloaded(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
    }

    public void onFileUploaded(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
    }

    public void onCopyFinished() {}

    public void onRenameFinished() {}

    public void onMoveFinished() {}

    public void onPathChanged(String path) {}

    public void onSelectionResult(int selectionCount, ArrayList selectedFiles, ArrayList allFiles) {}

    public void onActionResult(int action) {}

    public void onDeleteFinished() {}

    public void onExtractFinished() {}

    public void onCompressFinished() {}

    public void onLoadComplete() {}

    public void onResultWithPath(int resultCode, String path) {}

    public void onErrorMessage(String message) {}

    public void onFilesSelected(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    public void onSettingsChanged() {}

    public void onTransferCanceled() {}

    public void onRestoreFinished() {}

    public void onFilesReady(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    /**
     * Video and audio are streamed; other files are downloaded first, with a confirmation above
     * 524288000 bytes (500 × 1024 × 1024).
     */
    public final void openFile(ShareFolderFile file, boolean openExternally) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (!Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_VIDEO") && !Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_AUDIO")) {
                // Files above 500 MB need a confirmation before they are fetched
                if (file.getFileSize() > 524288000L) {
                    DialogUtils.showAlert(activity, getString(R.string.confirm), getString(R.string.msg_large_file),
                            getString(R.string.ok), new LargeFileConfirm(this, file, openExternally, 1));
                    return;
                }
                downloadToOpen(file, openExternally);
                return;
            }
            // Video and audio are streamed instead of downloaded
            MediaStreamHelper.instance.initialize(activity);
            String url = MediaStreamHelper.getStreamUrl(file);
            String mimeType = CommonUtils.getMimeType(file.getShareFileExtension());
            CommonUtils.openMedia(activity, file.getFilename(), url, mimeType);
        }
    }

    public final void confirmDeleteFile(ShareFolderFile file) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.showConfirmation(activity, getString(R.string.confirmation), true, getString(R.string.msg_delete),
                    getString(R.string.cancel), getString(R.string.ok), new DismissListener(18),
                    new ConfirmAction(11, this, file));
        }
    }

    /**
     * Ignored while a rename dialog is already showing, so repeated taps do not stack dialogs.
     */
    public final void showRenameDialog(ShareFolderFile file) {
        Activity activity = getActivity();
        if (activity != null) {
            Dialog dialog = renameDialog;
            if (dialog == null || !dialog.isShowing()) {
                View view = activity.findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
                ViewGroup container = (ViewGroup) view;
                String title = getString(R.string.title_rename);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                renameDialog = CommonUtils.showInputDialog(activity, container, title, new FileAction(this, file, 1),
                        new FragmentSupplier(this, 2), new FileInputCallback(4, file), new TextInputCallback(0),
                        new FileInputCallback(5, file), 256);
            }
        }
    }

    /**
     * Unlike the other operations, the raw policy value is passed on instead of a boolean.
     */
    public final void restoreFiles(List list) {
        Context context = getContext();
        if (context != null) {
            int policy = SettingsHolder.settings.get(context).getOverwritePolicy();
            if (policy == 2) {
                String title = getString(R.string.action_restore);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                showConflictDialog(title, new ListAction(14, this, list));
                return;
            }
            String message = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            showProgressMessage(message);
            FileManagerViewModel2 viewModel = this.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            viewModel.restoreFiles(policy, list);
            return;
        }
    }

    /**
     * Shows the applying message and runs the path job in the view model's scope, so it continues
     * after this view goes away.
     */
    public final void processFile(ShareFolderFile file) {
        String message = getString(R.string.msg_applying);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        showProgressMessage(message);
        FileManagerViewModel2 viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        String filePath = file.getFilePath();
        Intrinsics.checkNotNullParameter(filePath, "path");
        nl0 scope = a96.a(viewModel);
        j11 dispatcher = t51.a;
        s17.d(scope, q01.X, null, new PathCoroutine(viewModel, filePath, null, 0), 2);
    }
}
