/*
 * Shows the files of a share folder one per page in a full-screen pager, and turns toolbar, menu
 * and bottom-bar taps for the file at position into share, download, delete, move, copy, rename,
 * compress, extract, restore and open-with requests. The file list, the folder being viewed, and
 * the lists of dismissed and changed files live in static fields of ShareFolderStore.
 * createViewModel resets the two record lists, and the task callbacks add to them and to the
 * shared file list, so anything else reading that store sees what happened here. onCreate binds
 * the layout, picks the normal or recycle-bin menu from the start file, wires the pager and
 * listeners, hides the system bars, and then runs updateTitle and updateMenu for the start file.
 * The operations themselves go through the inherited mViewModel and launchers, and the overridden
 * callbacks react to their results with snackbars, progress, dialogs or removal of the current
 * page.
 */
package com.velveza.aidata.plus.sharefolder.fullscreen;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCompressConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.information.ShareFolderInformationActivity;
import com.velveza.aidata.plus.offline.NameSanitizer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.text.StringsKt;

import unnamed.ActivityResultLauncher;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BackPressHandler;
import unnamed.CollectionUtils;
import unnamed.DialogChoiceListener;
import unnamed.DialogClickListener2;
import unnamed.DialogUtils;
import unnamed.DirectoryDeleteTask;
import unnamed.DismissListener;
import unnamed.FileInputCallback;
import unnamed.FilePagerAdapter;
import unnamed.FileUtils;
import unnamed.FullScreenAnimEndListener;
import unnamed.FullScreenBinding;
import unnamed.FullScreenPageFragment;
import unnamed.HolderDecoration;
import unnamed.HexEncoder;
import unnamed.InsetsListener;
import unnamed.Intrinsics;
import unnamed.MultiCallback;
import unnamed.PageChangeHandler;
import unnamed.PermissionChecker;
import unnamed.RequestHolder;
import unnamed.SettingsHolder;
import unnamed.MultiplexedCallback;
import unnamed.ShareFolderActionHandler;
import unnamed.ShareFolderConfigs;
import unnamed.ShareFolderInfoCache;
import unnamed.ShareFolderRepository;
import unnamed.ShareFolderStore;
import unnamed.ShareFolderBaseViewModel;
import unnamed.ShareFolderFullScreenViewModel;
import unnamed.ShareSheetDialogFragment;
import unnamed.WindowInsetsHelper;

public final class ShareFolderFullScreenActivity extends BaseShareFolderActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {
    public static final int DEFAULT_POSITION;
    /**
     * Set once in onCreate from the inflated layout. Most methods that read it throw when it is
     * still null, so they must not run before onCreate has bound it.
     */
    public FullScreenBinding viewBinding;
    /**
     * Starts the information screen. Its callback, registered in onCreate, moves the pager to the
     * POSITION extra that screen returns and ignores a missing or negative value.
     */
    public ActivityResultLauncher infoLauncher;
    /**
     * Pager adapter built in onCreate over ShareFolderStore.files, or over an empty list when that
     * field is null. The removal callbacks notify it of the removed page and of the pages that
     * shifted after it.
     */
    public FilePagerAdapter adapter;
    /**
     * Assigned by createViewModel. Most methods only check that it is set and then call the static
     * ShareFolderFullScreenViewModel.getFileAt, while move, copy, restore and compress requests go
     * through the inherited mViewModel.
     */
    public ShareFolderFullScreenViewModel viewModel;
    /**
     * Index of the page that actions apply to, first read from the POSITION intent extra. When
     * getFileAt(position) returns null, most handlers return without doing anything.
     */
    public int position;
    /**
     * Becomes true in hideSystemUi when the system bars are hidden.
     */
    public boolean systemUiHidden;

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * Sets menu-item visibility and the fade and clickability of the bottom buttons for one file,
     * in passes where later passes narrow what earlier ones allowed. Extract items follow the
     * archive type and the EZ-sync item follows the firmware check. Later checks can only hide
     * these, because they act only while the item is still visible. A null file skips the type and
     * permission passes but still runs the firmware and load-option passes.
     */
    public final void updateMenu(ShareFolderFile shareFolderFile) {
        // The two codes passed to PermissionChecker.hasPermission below, wrapped either alone or
        // together in one list. Their meaning is decided inside PermissionChecker.
        Integer modifyPermission = 9;
        Integer readPermission = 0;
        if (shareFolderFile != null) {
            // Only the exact type string FILE_TYPE_COMPRESS counts as an archive, so extract and
            // extract-to start out visible only for archives.
            boolean isCompressed = Intrinsics.areEqual(shareFolderFile.getFileType(), "FILE_TYPE_COMPRESS");
            FullScreenBinding fullScreenBinding = this.viewBinding;
            if (fullScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Menu menu = fullScreenBinding.toolbar.getMenu();
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.extract);
                if (item != null) {
                    item.setVisible(isCompressed);
                }
            }
            FullScreenBinding fullScreenBinding2 = this.viewBinding;
            if (fullScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Menu menu2 = fullScreenBinding2.toolbar.getMenu();
            if (menu2 != null) {
                MenuItem item2 = menu2.findItem(R.id.extract_to);
                if (item2 != null) {
                    item2.setVisible(isCompressed);
                }
            }
        }
        // The EZ-sync item's starting visibility comes from AppUtils.isNewerVersion, which
        // compares the fixed version string with the firmware version read after the refresh call.
        AppConfig.instance.refresh();
        boolean isVersionNewer = AppUtils.isNewerVersion("3.2.0.A000", AppConfig.firmwareVersion());
        FullScreenBinding fullScreenBinding3 = this.viewBinding;
        if (fullScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Menu menu3 = fullScreenBinding3.toolbar.getMenu();
        if (menu3 != null) {
            MenuItem item3 = menu3.findItem(R.id.copy_to_ez_sync);
            if (item3 != null) {
                item3.setVisible(isVersionNewer);
            }
        }
        // Image-load options are set here, before the permission pass. This also runs for a null
        // file, which hides both options.
        updateLoadOptionsMenu(shareFolderFile);
        FullScreenBinding fullScreenBinding4 = this.viewBinding;
        if (fullScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Menu menu4 = fullScreenBinding4.toolbar.getMenu();
        if (menu4 != null) {
            ShareFolderFile currentFile = ShareFolderStore.currentFile;
            // The permission pass needs both the folder being viewed
            // (ShareFolderStore.currentFile) and a file. Without either, the method ends, and the
            // dependent items and buttons keep whatever state the inflated menu or an earlier call
            // gave them.
            if (currentFile != null && shareFolderFile != null) {
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // Read permission drives open-with, copy and EZ-sync, plus the copy and move
                // buttons. EZ-sync is never turned on here, since the check only runs while the
                // item is already visible.
                boolean isAllowed = PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(readPermission));
                MenuItem openWithItem = menu4.findItem(R.id.open_with);
                if (openWithItem != null) {
                    openWithItem.setVisible(isAllowed);
                }
                MenuItem copyItem = menu4.findItem(R.id.copy);
                if (copyItem != null) {
                    copyItem.setVisible(isAllowed);
                }
                MenuItem ezSyncItem = menu4.findItem(R.id.copy_to_ez_sync);
                // Shown only when the firmware check and the read check both passed.
                if (ezSyncItem != null && ezSyncItem.isVisible()) {
                    ezSyncItem.setVisible(isAllowed);
                }
                if (isAllowed) {
                    FullScreenBinding fullScreenBinding5 = this.viewBinding;
                    if (fullScreenBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Disabled buttons are faded to alpha 0.2 rather than hidden, and the
                    // setClickable calls below stop them from reacting to taps.
                    fullScreenBinding5.copyButton.setAlpha(1.0f);
                    FullScreenBinding fullScreenBinding6 = this.viewBinding;
                    if (fullScreenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fullScreenBinding6.moveButton.setAlpha(1.0f);
                } else {
                    FullScreenBinding fullScreenBinding5 = this.viewBinding;
                    if (fullScreenBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fullScreenBinding5.copyButton.setAlpha(0.2f);
                    FullScreenBinding fullScreenBinding6 = this.viewBinding;
                    if (fullScreenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fullScreenBinding6.moveButton.setAlpha(0.2f);
                }
                FullScreenBinding fullScreenBinding7 = this.viewBinding;
                if (fullScreenBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fullScreenBinding7.copyButton.setClickable(isAllowed);
                FullScreenBinding fullScreenBinding8 = this.viewBinding;
                if (fullScreenBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fullScreenBinding8.moveButton.setClickable(isAllowed);
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // canDownload controls both the download-to menu item and the download button.
                boolean canDownload = ShareFolderBaseViewModel.canDownload(shareFolderFile);
                MenuItem downloadToItem = menu4.findItem(R.id.download_to);
                if (downloadToItem != null) {
                    downloadToItem.setVisible(canDownload);
                }
                if (canDownload) {
                    FullScreenBinding fullScreenBinding9 = this.viewBinding;
                    if (fullScreenBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fullScreenBinding9.downloadButton.setAlpha(1.0f);
                } else {
                    FullScreenBinding fullScreenBinding9 = this.viewBinding;
                    if (fullScreenBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fullScreenBinding9.downloadButton.setAlpha(0.2f);
                }
                FullScreenBinding fullScreenBinding10 = this.viewBinding;
                if (fullScreenBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fullScreenBinding10.downloadButton.setClickable(canDownload);
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // canCompress can hide extract and extract-to but never shows them again. They
                // stay visible only for an archive that also passes this check.
                boolean canCompress = ShareFolderBaseViewModel.canCompress(shareFolderFile, currentFile);
                MenuItem compressItem = menu4.findItem(R.id.compress);
                if (compressItem != null) {
                    compressItem.setVisible(canCompress);
                }
                MenuItem extractItem = menu4.findItem(R.id.extract);
                if (extractItem != null && extractItem.isVisible()) {
                    extractItem.setVisible(canCompress);
                }
                MenuItem extractToItem = menu4.findItem(R.id.extract_to);
                if (extractToItem != null && extractToItem.isVisible()) {
                    extractToItem.setVisible(canCompress);
                }
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // Delete follows the check with the single modify code. Share below needs the
                // check made with both codes in one list.
                boolean canModify = PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(modifyPermission));
                if (canModify) {
                    FullScreenBinding fullScreenBinding11 = this.viewBinding;
                    if (fullScreenBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fullScreenBinding11.deleteButton.setAlpha(1.0f);
                } else {
                    FullScreenBinding fullScreenBinding11 = this.viewBinding;
                    if (fullScreenBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fullScreenBinding11.deleteButton.setAlpha(0.2f);
                }
                FullScreenBinding fullScreenBinding12 = this.viewBinding;
                if (fullScreenBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fullScreenBinding12.deleteButton.setClickable(canModify);
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                boolean canReadAndModify = PermissionChecker.hasPermission(shareFolderFile, CollectionUtils.listOf(readPermission, modifyPermission));
                if (canReadAndModify) {
                    FullScreenBinding fullScreenBinding13 = this.viewBinding;
                    if (fullScreenBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fullScreenBinding13.shareButton.setAlpha(1.0f);
                } else {
                    FullScreenBinding fullScreenBinding13 = this.viewBinding;
                    if (fullScreenBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    fullScreenBinding13.shareButton.setAlpha(0.2f);
                }
                FullScreenBinding fullScreenBinding14 = this.viewBinding;
                if (fullScreenBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fullScreenBinding14.shareButton.setClickable(canReadAndModify);
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // canRename is written to the rename item here, but both firmware branches below
                // set that item's visibility again, so the WORM checks decide the final value.
                boolean canRename = ShareFolderBaseViewModel.canRename(shareFolderFile, currentFile);
                MenuItem renameItem = menu4.findItem(R.id.rename);
                if (renameItem != null) {
                    renameItem.setVisible(canRename);
                }
                AppConfig.instance.refresh();
                // Newer firmware reports the WORM lock state; older firmware only a locked flag
                if (AppUtils.isNewerVersion("4.2.7.BS10", AppConfig.firmwareVersion())) {
                    MenuItem wormRenameItem = menu4.findItem(R.id.rename);
                    if (wormRenameItem != null) {
                        // Rename is hidden when the lock state is 2 or 3 and shown for any other
                        // value, even when canRename was false.
                        wormRenameItem.setVisible(shareFolderFile.getWormLockState() != 2 && shareFolderFile.getWormLockState() != 3);
                    }
                } else {
                    // On older firmware, a WORM-locked file also loses delete and share: both are
                    // faded and their click listeners are removed.
                    if (shareFolderFile.isLockFromWorm()) {
                        FullScreenBinding fullScreenBinding15 = this.viewBinding;
                        if (fullScreenBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fullScreenBinding15.deleteButton.setAlpha(0.2f);
                        FullScreenBinding fullScreenBinding16 = this.viewBinding;
                        if (fullScreenBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fullScreenBinding16.deleteButton.setOnClickListener(null);
                        FullScreenBinding fullScreenBinding17 = this.viewBinding;
                        if (fullScreenBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fullScreenBinding17.shareButton.setAlpha(0.2f);
                        FullScreenBinding fullScreenBinding18 = this.viewBinding;
                        if (fullScreenBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fullScreenBinding18.shareButton.setOnClickListener(null);
                    } else {
                        FullScreenBinding fullScreenBinding15 = this.viewBinding;
                        if (fullScreenBinding15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fullScreenBinding15.deleteButton.setAlpha(canModify ? 1.0f : 0.2f);
                        FullScreenBinding fullScreenBinding16 = this.viewBinding;
                        if (fullScreenBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // setOnClickListener marks a view clickable, so setClickable must follow
                        // it to restore the permission result. Swapping the two lines would leave
                        // a view without permission clickable.
                        fullScreenBinding16.deleteButton.setOnClickListener(this);
                        fullScreenBinding16.deleteButton.setClickable(canModify);
                        FullScreenBinding fullScreenBinding17 = this.viewBinding;
                        if (fullScreenBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fullScreenBinding17.shareButton.setAlpha(canReadAndModify ? 1.0f : 0.2f);
                        FullScreenBinding fullScreenBinding18 = this.viewBinding;
                        if (fullScreenBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        fullScreenBinding18.shareButton.setOnClickListener(this);
                        fullScreenBinding18.shareButton.setClickable(canReadAndModify);
                    }
                    // On older firmware, rename depends only on the locked flag.
                    MenuItem lockedRenameItem = menu4.findItem(R.id.rename);
                    if (lockedRenameItem != null) {
                        lockedRenameItem.setVisible(!shareFolderFile.isLockFromWorm());
                    }
                }
                // The overflow entry is only shown while at least one of its actions is visible
                boolean hasMoreActions = true;
                MenuItem moreDownloadToItem = menu4.findItem(R.id.download_to);
                if (moreDownloadToItem == null || !moreDownloadToItem.isVisible()) {
                    MenuItem moreEzSyncItem = menu4.findItem(R.id.copy_to_ez_sync);
                    if (moreEzSyncItem == null || !moreEzSyncItem.isVisible()) {
                        MenuItem moreCompressItem = menu4.findItem(R.id.compress);
                        if (moreCompressItem == null || !moreCompressItem.isVisible()) {
                            MenuItem moreExtractItem = menu4.findItem(R.id.extract);
                            if (moreExtractItem == null || !moreExtractItem.isVisible()) {
                                MenuItem moreExtractToItem = menu4.findItem(R.id.extract_to);
                                if (moreExtractToItem == null || !moreExtractToItem.isVisible()) {
                                    MenuItem moreRenameItem = menu4.findItem(R.id.rename);
                                    if (moreRenameItem == null || !moreRenameItem.isVisible()) {
                                        MenuItem moreOpenWithItem = menu4.findItem(R.id.open_with);
                                        if (moreOpenWithItem == null || !moreOpenWithItem.isVisible()) {
                                            hasMoreActions = false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                MenuItem moreItem = menu4.findItem(R.id.more);
                if (moreItem != null) {
                    moreItem.setVisible(hasMoreActions);
                    return;
                }
            }
        }
    }

    /**
     * Uses the file name as the title for audio, image and video files and clears the title for
     * every other type. A null file leaves the title unchanged.
     */
    public final void updateTitle(ShareFolderFile shareFolderFile) {
        if (shareFolderFile != null) {
            String fileType = shareFolderFile.getFileType();
            // The type is first matched by comparing hash codes and then confirmed with equals. A
            // different string that happens to share a hash code therefore still ends with isMedia
            // false.
            int hashCode = fileType.hashCode();
            boolean isMedia;
            if (hashCode != 789257492) {
                if (hashCode != 796404377) {
                    isMedia = hashCode == 808293817 && fileType.equals("FILE_TYPE_VIDEO");
                } else {
                    isMedia = fileType.equals("FILE_TYPE_IMAGE");
                }
            } else {
                isMedia = fileType.equals("FILE_TYPE_AUDIO");
            }
            if (isMedia) {
                FullScreenBinding fullScreenBinding = this.viewBinding;
                if (fullScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fullScreenBinding.toolbar.setTitle(shareFolderFile.getFilename());
                return;
            }
            FullScreenBinding fullScreenBinding2 = this.viewBinding;
            if (fullScreenBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            fullScreenBinding2.toolbar.setTitle("");
        }
    }

    /**
     * Builds the view model scoped to this activity and starts fresh dismissed and changed lists
     * in ShareFolderStore, so records from an earlier full-screen session are dropped. The home
     * path is copied from the folder being viewed only when one is set; otherwise it keeps its
     * default.
     */
    @Override
    public final ShareFolderBaseViewModel createViewModel() {
        ShareFolderFullScreenViewModel fullScreenViewModel = new ViewModelProvider(this).get(ShareFolderFullScreenViewModel.class);
        ShareFolderFile shareFolderFile = ShareFolderStore.currentFile;
        ShareFolderStore.dismissedFiles = new ArrayList<>();
        ShareFolderStore.changedFiles = new ArrayList<>();
        this.viewModel = fullScreenViewModel;
        ShareFolderFile currentFile = ShareFolderStore.currentFile;
        if (currentFile != null) {
            fullScreenViewModel.homePath = currentFile.getFilePath();
        }
        ShareFolderFullScreenViewModel currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            return currentViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * Records the current page's file in ShareFolderStore.changedFiles when a load starts. Nothing
     * is added when the page has no file or the list was never created. A file already in the list
     * is added again, not skipped.
     */
    @Override
    public final void onLoadStarted() {
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
        if (file != null) {
            ArrayList changedFiles = ShareFolderStore.changedFiles;
            if (changedFiles != null) {
                changedFiles.add(file);
            }
        }
    }

    /**
     * Reapplies only the load-option items for the current page. The rest of the menu stays as
     * updateMenu last set it.
     */
    public final void refreshImageMenu() {
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        updateLoadOptionsMenu(ShareFolderFullScreenViewModel.getFileAt(position));
    }

    /**
     * Drops the current page after its file is gone. The file moves to dismissedFiles and out of
     * ShareFolderStore.files, and the adapter is told that one item left and that the items after
     * it shifted. When no files remain, the screen goes back instead of showing an empty pager.
     */
    @Override
    public final void onRefresh() {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ArrayList files = ShareFolderStore.files;
        if (files != null) {
            ArrayList dismissedFiles = ShareFolderStore.dismissedFiles;
            if (dismissedFiles != null) {
                // The file is recorded before the removal, because remove shifts the following
                // file into this index.
                dismissedFiles.add(files.get(this.position));
            }
            files.remove(this.position);
            if (!files.isEmpty()) {
                FilePagerAdapter filePagerAdapter = this.adapter;
                if (filePagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                int removedPosition = this.position;
                filePagerAdapter.notifyItemRangeRemoved(removedPosition, 1);
                // Pages from the removed index to the end have changed position. With 5 files and
                // position 1 removed, an adapter now holding 4 items gives size 3, so indices 1 to
                // 3 are rebound. When the last page was removed the count is 0 and no change is
                // sent.
                int size = filePagerAdapter.files.size() - removedPosition;
                if (size > 0) {
                    filePagerAdapter.notifyItemRangeChanged(removedPosition, size, null);
                }
                filePagerAdapter.selectedIds.remove(removedPosition);
                int currentPosition = this.position;
                FilePagerAdapter filePagerAdapter2 = this.adapter;
                if (filePagerAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // If position equals the adapter's item count, the removed page was the last one,
                // so the title comes from the file before it. Otherwise the file that slid into
                // position is used. For example, with 3 files and position 2 removed, the count is
                // 2 and the title comes from index 1.
                ShareFolderFile shareFolderFile = currentPosition == filePagerAdapter2.files.size() ? (ShareFolderFile) files.get(this.position - 1) : (ShareFolderFile) files.get(this.position);
                Intrinsics.checkNotNull(shareFolderFile);
                updateTitle(shareFolderFile);
                return;
            }
            // No files are left to page through, so the back press goes through the dispatcher,
            // where the handler registered in onCreate can act on it.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Reports how many items were added as tasks, using the list size as the count in the message.
     * An empty list still shows the message, with 0.
     */
    @Override
    public final void onItemsChanged(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String string = getString(R.string.msg_add_task, String.valueOf(list.size()));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        FileUtils.Companion.showSnackbar(this, string);
    }

    /**
     * Marks the current page's file as changed only when the extract destination is the folder
     * being viewed. For example, both would equal /share/docs when extracting into the open
     * folder.
     */
    @Override
    public final void onSelectionCleared() {
        ShareFolderFile shareFolderFile = ShareFolderStore.currentFile;
        String filePath = shareFolderFile != null ? shareFolderFile.getFilePath() : null;
        ShareFolderExtractConfig shareFolderExtractConfig = ShareFolderConfigs.extractConfig;
        if (Intrinsics.areEqual(filePath, shareFolderExtractConfig != null ? shareFolderExtractConfig.getDestination() : null)) {
            if (this.viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
            if (file != null) {
                ArrayList changedFiles = ShareFolderStore.changedFiles;
                if (changedFiles != null) {
                    changedFiles.add(file);
                }
            }
        }
    }

    /**
     * After the inherited handling, shows the add-task message with a count of one, but only while
     * the shared file list exists. path and size are not used here.
     */
    @Override
    public final void onTransferQueued(String path, long size) {
        super.onTransferQueued(path, size);
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ArrayList<ShareFolderFile> files = ShareFolderStore.files;
        if (files == null) {
            return;
        }
        String string = getString(R.string.msg_add_task, "1");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        FileUtils.Companion.showSnackbar(this, string);
    }

    /**
     * Performs the same removal as onRefresh: the current file moves to dismissedFiles, its page
     * leaves the pager, and the screen goes back when no files remain.
     */
    @Override
    public final void onTaskStarted() {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ArrayList files = ShareFolderStore.files;
        if (files != null) {
            ArrayList dismissedFiles = ShareFolderStore.dismissedFiles;
            if (dismissedFiles != null) {
                dismissedFiles.add(files.get(this.position));
            }
            files.remove(this.position);
            if (!files.isEmpty()) {
                FilePagerAdapter filePagerAdapter = this.adapter;
                if (filePagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                int removedPosition = this.position;
                filePagerAdapter.notifyItemRangeRemoved(removedPosition, 1);
                int size = filePagerAdapter.files.size() - removedPosition;
                if (size > 0) {
                    filePagerAdapter.notifyItemRangeChanged(removedPosition, size, null);
                }
                filePagerAdapter.selectedIds.remove(removedPosition);
                int currentPosition = this.position;
                FilePagerAdapter filePagerAdapter2 = this.adapter;
                if (filePagerAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                ShareFolderFile shareFolderFile = currentPosition == filePagerAdapter2.files.size() ? (ShareFolderFile) files.get(this.position - 1) : (ShareFolderFile) files.get(this.position);
                Intrinsics.checkNotNull(shareFolderFile);
                updateTitle(shareFolderFile);
                return;
            }
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Opens the given local file through FileUtils.openFile, provided the current page still maps
     * to a file.
     */
    @Override
    public final void onFileChosen(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        if (ShareFolderFullScreenViewModel.getFileAt(position) != null) {
            FileUtils.Companion.openFile(this, file);
        }
    }

    /**
     * Applies a rename to the cached file object. Path, name and hex name are updated in place,
     * the file is recorded as changed, its page is rebound, and the visible fragment is given the
     * new name.
     */
    @Override
    public final void onNameChanged(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
        if (file != null) {
            String filePath = file.getFilePath();
            Intrinsics.checkNotNullParameter(filePath, "<this>");
            int i = 0;
            // The last slash marks where the name starts. Renaming '/share/docs/a.txt' to 'b.txt'
            // finds the slash at index 11, so characters 12 to the end are replaced, giving
            // '/share/docs/b.txt'. A path without a slash is kept unchanged, while the filename
            // still changes.
            int lastSlash = StringsKt.lastIndexOf(filePath, '/', filePath.length() - 1, false);
            if (lastSlash != -1) {
                int nameStart = lastSlash + 1;
                filePath = StringsKt.replaceRange(filePath, nameStart, filePath.length(), name).toString();
            }
            file.setFilePath(filePath);
            file.setFilename(name);
            StringBuilder hexBuilder = new StringBuilder();
            try {
                // Each character is encoded by HexEncoder and appended in order. The catch sits
                // outside the loop, so an exception ends the encoding, and the characters done so
                // far form the stored hex name.
                while (i < name.length()) {
                    char charAt = name.charAt(i);
                    i++;
                    hexBuilder.append(HexEncoder.encode(charAt));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String filenameHex = hexBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(filenameHex, "toString(...)");
            file.setFilenameHex(filenameHex);
            updateTitle(file);
            ArrayList changedFiles = ShareFolderStore.changedFiles;
            if (changedFiles != null) {
                changedFiles.add(file);
            }
            FilePagerAdapter pagerAdapter = this.adapter;
            if (pagerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            // notifyItemChanged rebinds this page. getCurrentFragment can return null, in which
            // case no fragment is told directly.
            pagerAdapter.notifyItemChanged(this.position);
            FullScreenPageFragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                currentFragment.onNameChanged(name);
            }
        }
    }

    /**
     * A cancelled task is handled like a removal of the current page, through onRefresh.
     */
    @Override
    public final void onTaskCancelled() {
        onRefresh();
    }

    /**
     * Moves the current file to path through mViewModel.moveFilesTo. In conflict mode 2 the user
     * is asked first through showConfirmation, and a choice of 1 passes true. In any other mode
     * the flag is conflictMode == 1, so mode 1 gives true and mode 0 gives false. Progress is
     * shown before the call on both routes.
     */
    @Override
    public final void onMessage(String path) {
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
        if (file == null) {
            return;
        }
        List listOf = CollectionUtils.listOf(file);
        int conflictMode = SettingsHolder.Companion.getInstance(this).getConflictMode();
        if (conflictMode == 2) {
            String string = getString(R.string.action_copy);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            showConfirmation(string, choice -> {
                showProgress(getString(R.string.msg_applying));
                mViewModel.moveFilesTo(((Integer) choice) == 1, path, listOf);
                return Unit.INSTANCE;
            });
            return;
        }
        String string2 = getString(R.string.msg_applying);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        showProgress(string2);
        ShareFolderBaseViewModel baseViewModel = mViewModel;
        if (baseViewModel != null) {
            baseViewModel.moveFilesTo(conflictMode == 1, path, listOf);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
    }

    /**
     * Routes bottom-bar taps by view id for the current page's file. A null view, a missing file,
     * or an id not checked below does nothing.
     */
    @Override
    public void onClick(View v) {
        Integer viewId;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
        if (file == null) {
            return;
        }
        if (v != null) {
            viewId = Integer.valueOf(v.getId());
        } else {
            viewId = null;
        }
        if (viewId != null && viewId.intValue() == R.id.share) {
            List listOf = CollectionUtils.listOf(file);
            ShareSheetDialogFragment shareSheetDialogFragment = new ShareSheetDialogFragment(listOf);
            // The sheet's listener passes the chosen ResolveInfo and items on to shareFiles.
            shareSheetDialogFragment.onCancelListener = (resolveInfo, items) -> shareFiles(resolveInfo, items);
            shareSheetDialogFragment.show(getSupportFragmentManager(), getString(R.string.title_share_options));
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.download) {
            // With the Wi-Fi-only setting on and no Wi-Fi connection, the transfer starts only
            // once confirmMobileNetwork runs its callback; otherwise it starts at once.
            // startTransfer gets null as its first argument here, while onStatusChanged passes a
            // path.
            boolean wifiOnly = SettingsHolder.Companion.getInstance(this).isWifiOnly();
            boolean wifiConnected = FileUtils.Companion.isWifiConnected(this);
            if (wifiOnly && !wifiConnected) {
                confirmMobileNetwork(() -> {
                    startTransfer(null, CollectionUtils.listOf(file));
                    return Unit.INSTANCE;
                });
                return;
            }
            startTransfer(null, CollectionUtils.listOf(file));
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.delete) {
            List listOf2 = CollectionUtils.listOf(file);
            // The delete itself is left to the confirm-button listener, which receives this
            // activity and the one-file list.
            DialogUtils.showConfirmDialog(this, getString(R.string.confirmation), true, getString(R.string.msg_delete), getString(R.string.cancel), getString(R.string.ok), new DismissListener(17), new DialogChoiceListener(9, this, listOf2));
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.move) {
            // Codes 0 for move and 1 for copy are the same values that onActionResult branches on,
            // where 0 leads to startAction and 1 to copyTo.
            openPicker(0, CollectionUtils.listOf(file));
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.copy) {
            openPicker(1, CollectionUtils.listOf(file));
        }
    }

    /**
     * Order matters here. The layout is bound first because every later step reads viewBinding.
     * The menu is inflated before updateMenu looks its items up, the adapter is set before the
     * start page is selected, and the click listeners are attached before updateTitle and
     * updateMenu run for the start file.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FullScreenBinding inflate = FullScreenBinding.inflate(getLayoutInflater());
        this.viewBinding = inflate;
        setContentView(inflate.root);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Back from the information screen, which hands back the file it showed last: the pager
        // goes to that file (the two screens page through the same list).
        this.infoLauncher = ActivityResultLauncher.register(this, (ActivityResultCallback<ActivityResult>) result -> {
            Intent data = result.getData();
            int shown = data != null ? data.getIntExtra("POSITION", -1) : -1;
            if (shown >= 0 && this.viewBinding != null) {
                this.viewBinding.viewPager.setCurrentItem(shown, false);
            }
        }, contract);
        FullScreenBinding fullScreenBinding = this.viewBinding;
        if (fullScreenBinding != null) {
            Toolbar toolbar = fullScreenBinding.toolbar;
            InsetsListener toolbarInsetsListener = new InsetsListener(7, 1);
            ViewCompat.setOnApplyWindowInsetsListener(toolbar, toolbarInsetsListener);
            FullScreenBinding fullScreenBinding2 = this.viewBinding;
            if (fullScreenBinding2 != null) {
                ViewCompat.setOnApplyWindowInsetsListener(fullScreenBinding2.topBar, new InsetsListener(13, 1));
                // position is read now because the menu choice below needs the start file. A
                // missing intent gives 0.
                this.position = getIntent() == null ? 0 : getIntent().getIntExtra("POSITION", 0);
                if (this.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
                boolean recycled = false;
                if (file != null) {
                    recycled = file.getRecycled();
                }
                // Files in the recycle bin get the recycle-bin menu. With no file at position, the
                // normal menu is used.
                int menuRes = recycled ? R.menu.menu_share_folder_fullscreen_recycle_bin : R.menu.menu_share_folder_fullscreen;
                FullScreenBinding fullScreenBinding3 = this.viewBinding;
                if (fullScreenBinding3 != null) {
                    fullScreenBinding3.toolbar.inflateMenu(menuRes);
                    FullScreenBinding fullScreenBinding4 = this.viewBinding;
                    if (fullScreenBinding4 != null) {
                        fullScreenBinding4.toolbar.setOnMenuItemClickListener(this);
                        FullScreenBinding fullScreenBinding5 = this.viewBinding;
                        if (fullScreenBinding5 != null) {
                            fullScreenBinding5.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
                            Intent intent = getIntent();
                            // The extra is read again. position keeps the raw value, while the
                            // pager's start index is clamped at 0, so an extra of -3 opens the
                            // first page.
                            int intExtra = intent == null ? 0 : intent.getIntExtra("POSITION", 0);
                            this.position = intExtra;
                            if (intExtra < 0) {
                                intExtra = 0;
                            }
                            if (this.viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                throw null;
                            }
                            // A null shared list is replaced by an empty one for the adapter only;
                            // ShareFolderStore.files itself stays null.
                            ArrayList files = ShareFolderStore.files;
                            if (files == null) {
                                files = new ArrayList();
                            }
                            this.adapter = new FilePagerAdapter(this, files);
                            FullScreenBinding fullScreenBinding6 = this.viewBinding;
                            if (fullScreenBinding6 != null) {
                                ViewGroup pager = fullScreenBinding6.viewPager;
                                // ViewPager2's first child is its internal RecyclerView. If there
                                // is no such child, an IndexOutOfBoundsException reports the child
                                // count.
                                View childAt = pager.getChildAt(0);
                                if (childAt != null) {
                                    RecyclerView recyclerView = (RecyclerView) childAt;
                                    // One RequestHolder is handed to both the insets listener and
                                    // the item decoration, so both work on the same holder object.
                                    RequestHolder requestHolder = new RequestHolder();
                                    WindowInsetsHelper.setOnApplyWindowInsetsListener(recyclerView, new MultiCallback(20, requestHolder));
                                    recyclerView.addItemDecoration(new HolderDecoration(requestHolder));
                                    FullScreenBinding fullScreenBinding7 = this.viewBinding;
                                    if (fullScreenBinding7 != null) {
                                        ViewPager2 viewPager2 = fullScreenBinding7.viewPager;
                                        FilePagerAdapter filePagerAdapter = this.adapter;
                                        if (filePagerAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                            throw null;
                                        }
                                        viewPager2.setAdapter(filePagerAdapter);
                                        FullScreenBinding fullScreenBinding8 = this.viewBinding;
                                        if (fullScreenBinding8 != null) {
                                            // Passing false jumps straight to the start page
                                            // without a scroll animation.
                                            fullScreenBinding8.viewPager.setCurrentItem(intExtra, false);
                                            FullScreenBinding fullScreenBinding9 = this.viewBinding;
                                            if (fullScreenBinding9 != null) {
                                                fullScreenBinding9.viewPager.registerOnPageChangeCallback(new PageChangeHandler(5, this));
                                                // The screen opens with the system bars hidden and
                                                // the top and bottom bars fading out.
                                                hideSystemUi();
                                                FullScreenBinding fullScreenBinding10 = this.viewBinding;
                                                if (fullScreenBinding10 != null) {
                                                    fullScreenBinding10.topBar.setOnClickListener(this);
                                                    FullScreenBinding fullScreenBinding11 = this.viewBinding;
                                                    if (fullScreenBinding11 != null) {
                                                        fullScreenBinding11.copyButton.setOnClickListener(this);
                                                        FullScreenBinding fullScreenBinding12 = this.viewBinding;
                                                        if (fullScreenBinding12 != null) {
                                                            fullScreenBinding12.downloadButton.setOnClickListener(this);
                                                            FullScreenBinding fullScreenBinding13 = this.viewBinding;
                                                            if (fullScreenBinding13 != null) {
                                                                fullScreenBinding13.deleteButton.setOnClickListener(this);
                                                                FullScreenBinding fullScreenBinding14 = this.viewBinding;
                                                                if (fullScreenBinding14 != null) {
                                                                    fullScreenBinding14.shareButton.setOnClickListener(this);
                                                                    FullScreenBinding fullScreenBinding15 = this.viewBinding;
                                                                    if (fullScreenBinding15 != null) {
                                                                        fullScreenBinding15.moveButton.setOnClickListener(this);
                                                                        if (this.viewModel == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                            throw null;
                                                                        }
                                                                        updateTitle(ShareFolderFullScreenViewModel.getFileAt(position));
                                                                        if (this.viewModel == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                                                            throw null;
                                                                        }
                                                                        updateMenu(ShareFolderFullScreenViewModel.getFileAt(position));
                                                                        // Paired with removeListener in onDestroy, so the
                                                                        // registration lasts exactly as long as this
                                                                        // activity.
                                                                        SettingsHolder.Companion.getInstance(this).addListener(this);
                                                                        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 24));
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    throw new IndexOutOfBoundsException("Index: 0, Size: " + pager.getChildCount());
                                }
                            }
                        }
                    }
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SettingsHolder.Companion.getInstance(this).removeListener(this);
    }

    /**
     * Handles toolbar items for the current page's file. Every return gives true, including for
     * unknown ids, for a missing file, for a null launcher, and when a rename dialog is already
     * open.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
        if (file == null) {
            return true;
        }
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        SettingsHolder typeAdapterHub = SettingsHolder.Companion.getInstance(this);
        // Download-to follows the same Wi-Fi rule as the download button, but it runs
        // confirmMobileNetwork or pickDownloadFolder with handler objects instead of starting a
        // transfer directly.
        if (itemId != null && itemId.intValue() == R.id.download_to) {
            boolean wifiOnly = typeAdapterHub.isWifiOnly();
            boolean wifiConnected = FileUtils.Companion.isWifiConnected(this);
            if (wifiOnly && !wifiConnected) {
                confirmMobileNetwork(new MultiplexedCallback(11, this));
                return true;
            }
            pickDownloadFolder(new ShareFolderActionHandler(this, 15));
            return true;
        }
        if (itemId != null && itemId.intValue() == R.id.copy_to_ez_sync) {
            Intent intent = new Intent(this, EzSyncPickerActivity.class);
            // The EZ-sync picker is opened with ACTION 8 through the inherited permissionLauncher.
            // Nothing happens when that launcher is null.
            intent.putExtra("ACTION", 8);
            ActivityResultLauncher activityResultLauncher = this.permissionLauncher;
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent, null);
                return true;
            }
        } else {
            if (itemId != null && itemId.intValue() == R.id.rename) {
                Dialog dialog = errorDialog;
                // Only one rename dialog can be open at a time: a showing errorDialog blocks a
                // second one, and the dismiss callback clears the field so the next rename can
                // open.
                if (dialog == null || !dialog.isShowing()) {
                    View findViewById = findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
                    ViewGroup viewGroup = (ViewGroup) findViewById;
                    String string = getString(R.string.title_rename);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    errorDialog = FileUtils.showInputDialog(this, viewGroup, string, new DirectoryDeleteTask(13, this, file), () -> {
                        errorDialog = null;
                        return Unit.INSTANCE;
                    }, new FileInputCallback(4, file), NameSanitizer.INSTANCE, new FileInputCallback(5, file), 256);
                    return true;
                }
            } else {
                if (itemId != null && itemId.intValue() == R.id.open_with) {
                    openWithExternalApp();
                    return true;
                }
                if (itemId != null && itemId.intValue() == R.id.restore) {
                    List listOf = CollectionUtils.listOf(file);
                    // Restore uses the conflict setting too. Mode 2 asks first, while any other
                    // mode shows progress and passes the mode value straight to setPermissions.
                    int conflictMode = typeAdapterHub.getConflictMode();
                    if (conflictMode == 2) {
                        String string2 = getString(R.string.action_restore);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        showConfirmation(string2, new DirectoryDeleteTask(12, this, listOf));
                        return true;
                    }
                    String string3 = getString(R.string.msg_applying);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    showProgress(string3);
                    ShareFolderBaseViewModel baseViewModel = mViewModel;
                    if (baseViewModel != null) {
                        baseViewModel.setPermissions(conflictMode, listOf);
                        return true;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                if (itemId != null && itemId.intValue() == R.id.compress) {
                    // The file is placed in the shared ShareFolderConfigs.entries before the
                    // compression settings screen starts. onTaskFinished later calls applyCompress
                    // only when ShareFolderConfigs.compressConfig holds a value.
                    ShareFolderConfigs.entries = CollectionUtils.listOf(file);
                    Intent intent2 = new Intent(this, ShareFolderCompressionSettingActivity.class);
                    ActivityResultLauncher launcher = storageLauncher;
                    if (launcher != null) {
                        launcher.launch(intent2, null);
                        return true;
                    }
                } else if (itemId != null && itemId.intValue() == R.id.information) {
                    if (this.viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    ArrayList files = ShareFolderStore.files;
                    if (files != null) {
                        // The information screen receives the whole list through
                        // ShareFolderInfoCache and the file's index in it. A file not found in the
                        // list (index -1) opens nothing.
                        int indexOf = files.indexOf(file);
                        Integer fileIndex = indexOf;
                        if (indexOf < 0) {
                            fileIndex = null;
                        }
                        if (fileIndex != null) {
                            int index = fileIndex;
                            ShareFolderInfoCache.items = files;
                            Intent intent3 = new Intent(this, ShareFolderInformationActivity.class);
                            intent3.putExtra("POSITION", index);
                            ActivityResultLauncher activityResultLauncher2 = this.infoLauncher;
                            if (activityResultLauncher2 != null) {
                                activityResultLauncher2.launch(intent3, null);
                                return true;
                            }
                        }
                    }
                } else {
                    if (itemId != null && itemId.intValue() == R.id.extract) {
                        ShareFolderFile currentFile = ShareFolderStore.currentFile;
                        if (currentFile == null) {
                            return true;
                        }
                        // Extract writes into the folder being viewed. Extract-to asks for a
                        // folder with picker code 2, which onActionResult sends to the same
                        // applyExtractToDestination.
                        applyExtractToDestination(file, currentFile.getFilePath());
                        return true;
                    }
                    if (itemId != null && itemId.intValue() == R.id.extract_to) {
                        openPicker(2, CollectionUtils.listOf(file));
                        return true;
                    }
                    if (itemId != null && itemId.intValue() == R.id.load_original_images) {
                        // Both load options ask for confirmation and then write the settings
                        // value: load-original sets true and thumbnails-only sets false.
                        // updateLoadOptionsMenu shows only the option opposite to the current
                        // value.
                        DialogUtils.showConfirmDialog(this, getString(R.string.fullscreen_title_load_original_images), true, getString(R.string.fullscreen_msg_load_original_images_explain), getString(R.string.action_cancel), getString(R.string.action_ok), new DialogClickListener2(19), (dialog, which) -> SettingsHolder.Companion.getInstance(this).setLoadOriginalImages(true));
                        return true;
                    }
                    if (itemId != null && itemId.intValue() == R.id.load_thumbnails_only) {
                        DialogUtils.showConfirmDialog(this, getString(R.string.fullscreen_load_thumbnails_only), true, getString(R.string.fullscreen_msg_load_thumbnails_only_explain), getString(R.string.action_cancel), getString(R.string.action_ok), new DialogClickListener2(19), (dialog, which) -> SettingsHolder.Companion.getInstance(this).setLoadOriginalImages(false));
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Starts a transfer of the current file with the given path, unlike the download button, which
     * passes null.
     */
    @Override
    public final void onStatusChanged(String path) {
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
        if (file == null) {
            return;
        }
        startTransfer(path, CollectionUtils.listOf(file));
    }

    /**
     * Shows progress first, then calls applyCompress only when ShareFolderConfigs.compressConfig
     * holds a value.
     */
    @Override
    public final void onTaskFinished() {
        String string = getString(R.string.msg_applying);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        showProgress(string);
        ShareFolderBaseViewModel baseViewModel = mViewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ShareFolderCompressConfig shareFolderCompressConfig = ShareFolderConfigs.compressConfig;
        if (shareFolderCompressConfig != null) {
            baseViewModel.applyCompress();
        }
    }

    /**
     * Completes a picker action for the current file. Action 0 moves through startAction, 1 copies
     * through copyTo, 2 extracts to path, and any other value is ignored. Moves and copies follow
     * the conflict rule of onMessage: mode 2 asks and maps choice 1 to true; otherwise the flag is
     * true only for mode 1.
     */
    @Override
    public final void onActionResult(int action, String path) {
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
        if (file == null) {
            return;
        }
        SettingsHolder typeAdapterHub = SettingsHolder.Companion.getInstance(this);
        if (action == 0) {
            List listOf = CollectionUtils.listOf(file);
            int conflictMode = typeAdapterHub.getConflictMode();
            if (conflictMode == 2) {
                String string = getString(R.string.action_move);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                showConfirmation(string, choice -> {
                    showProgress(getString(R.string.msg_applying));
                    mViewModel.startAction(((Integer) choice) == 1, path, listOf);
                    return Unit.INSTANCE;
                });
                return;
            }
            String string2 = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            showProgress(string2);
            ShareFolderBaseViewModel baseViewModel = mViewModel;
            if (baseViewModel != null) {
                baseViewModel.startAction(conflictMode == 1, path, listOf);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
        if (action == 1) {
            List listOf2 = CollectionUtils.listOf(file);
            int conflictMode2 = typeAdapterHub.getConflictMode();
            if (conflictMode2 == 2) {
                String string3 = getString(R.string.action_copy);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                showConfirmation(string3, choice -> {
                    showProgress(getString(R.string.msg_applying));
                    mViewModel.copyTo(((Integer) choice) == 1, path, listOf2);
                    return Unit.INSTANCE;
                });
                return;
            }
            String string4 = getString(R.string.msg_applying);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            showProgress(string4);
            ShareFolderBaseViewModel baseViewModel2 = mViewModel;
            if (baseViewModel2 != null) {
                baseViewModel2.copyTo(conflictMode2 == 1, path, listOf2);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
        }
        if (action != 2) {
            return;
        }
        applyExtractToDestination(file, path);
    }

    /**
     * Shares the list with the app stored in ShareFolderConfigs.resolveInfo. Without a stored app,
     * nothing is shared.
     */
    @Override
    public final void onListUpdated(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        ResolveInfo resolveInfo = ShareFolderConfigs.resolveInfo;
        if (resolveInfo != null) {
            FileUtils.Companion.shareFiles(this, list, resolveInfo);
        }
    }

    /**
     * Looks up the fragment shown for position. A fragment of another type, a missing fragment, or
     * any exception thrown during the lookup gives null, so callers must allow for null.
     */
    public final FullScreenPageFragment getCurrentFragment() {
        try {
            FilePagerAdapter filePagerAdapter = this.adapter;
            if (filePagerAdapter != null) {
                // ViewPager2 tags its fragments as "f" + item id
                String tag = "f" + filePagerAdapter.getItemId(this.position);
                FragmentManager fragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                Fragment host = fragmentManager.findFragmentByTag(tag);
                return (FullScreenPageFragment) (host instanceof FullScreenPageFragment ? host : null);
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Hides the status and navigation bars, letting a swipe show them briefly, then fades the
     * bottom and top bars to transparent over 200 ms. A listener runs when each fade ends.
     */
    public final void hideSystemUi() {
        this.systemUiHidden = true;
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        // The insets controller is chosen by API level inside WindowCompat.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, decorView);
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsController.hide(WindowInsetsCompat.Type.systemBars());
        FullScreenPageFragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            // The current page, if any, is told the bars are going.
            currentFragment.onFullScreenChanged();
        }
        FullScreenBinding fullScreenBinding = this.viewBinding;
        if (fullScreenBinding != null) {
            fullScreenBinding.bottomBar.animate().alpha(0.0f).setDuration(200L).setListener(new FullScreenAnimEndListener(this, 0));
            FullScreenBinding fullScreenBinding2 = this.viewBinding;
            if (fullScreenBinding2 != null) {
                fullScreenBinding2.topBar.animate().alpha(0.0f).setDuration(200L).setListener(new FullScreenAnimEndListener(this, 1));
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Opens the current file in another app. Audio and video open by download URL, with a MIME
     * type taken from the share extension. Other files go through extractFile, after a notice
     * dialog when the file is large.
     */
    public final void openWithExternalApp() {
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ShareFolderFile file = ShareFolderFullScreenViewModel.getFileAt(position);
        if (file == null) {
            return;
        }
        // Audio and video are streamed by URL; other files are fetched first
        if (Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_VIDEO") || Intrinsics.areEqual(file.getFileType(), "FILE_TYPE_AUDIO")) {
            AppConfig.instance.refresh();
            String downloadUrl = ShareFolderRepository.buildDownloadUrl(file);
            String mimeType = FileUtils.Companion.getMimeType(file.getShareFileExtension());
            FileUtils.Companion.openLinkWithTitle(this, file.getFilename(), downloadUrl, mimeType);
            return;
        }
        // A 600000000-byte file shows the large-file message first and leaves the next step to the
        // dialog's listener. A file of exactly 524288000 bytes goes straight to extractFile.
        if (file.getFileSize() > 524288000L) {
            DialogUtils.showMessageDialog(this, getString(R.string.confirm), getString(R.string.msg_large_file), getString(R.string.ok), new DialogChoiceListener(8, this, file));
        } else {
            extractFile(file);
        }
    }

    /**
     * For images, exactly one load option is visible: the one that would change the current
     * setting. With original images on, only thumbnails-only shows, and the reverse when the
     * setting is off. Any other type, or a null file, hides both options.
     */
    public final void updateLoadOptionsMenu(ShareFolderFile shareFolderFile) {
        if (Intrinsics.areEqual(shareFolderFile != null ? shareFolderFile.getFileType() : null, "FILE_TYPE_IMAGE")) {
            boolean loadOriginal = SettingsHolder.Companion.getInstance(this).isLoadOriginalImages();
            FullScreenBinding fullScreenBinding = this.viewBinding;
            if (fullScreenBinding != null) {
                Menu menu = fullScreenBinding.toolbar.getMenu();
                if (menu != null) {
                    MenuItem item = menu.findItem(R.id.load_original_images);
                    if (item != null) {
                        item.setVisible(!loadOriginal);
                    }
                }
                FullScreenBinding fullScreenBinding2 = this.viewBinding;
                if (fullScreenBinding2 != null) {
                    Menu menu2 = fullScreenBinding2.toolbar.getMenu();
                    if (menu2 != null) {
                        MenuItem item2 = menu2.findItem(R.id.load_thumbnails_only);
                        if (item2 != null) {
                            item2.setVisible(loadOriginal);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        } else {
            FullScreenBinding fullScreenBinding3 = this.viewBinding;
            if (fullScreenBinding3 != null) {
                Menu menu3 = fullScreenBinding3.toolbar.getMenu();
                if (menu3 != null) {
                    MenuItem item3 = menu3.findItem(R.id.load_original_images);
                    if (item3 != null) {
                        item3.setVisible(false);
                    }
                }
                FullScreenBinding fullScreenBinding4 = this.viewBinding;
                if (fullScreenBinding4 != null) {
                    Menu menu4 = fullScreenBinding4.toolbar.getMenu();
                    if (menu4 != null) {
                        MenuItem item4 = menu4.findItem(R.id.load_thumbnails_only);
                        if (item4 != null) {
                            item4.setVisible(false);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}
