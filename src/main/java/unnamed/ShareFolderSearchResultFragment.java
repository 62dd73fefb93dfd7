/*
 * Shows the results of a share folder search inside ShareFolderSearchActivity and lets the user
 * walk into folders, select items and run file actions on them. Each opened folder gets its own
 * ShareFolderListFragment, added to the child fragment manager's back stack while the same folder
 * is pushed onto the view model's back stack, so the two stacks move together in openFolder and
 * onBackPressed. The list fragments report clicks, selection, load state and row menu taps back to
 * this fragment. Selection, load and folder changes lead to updateMenuItems, which recomputes the
 * entries shown on the host's normal and selection toolbars. onCreateView starts the search
 * coroutine behind a loading dialog, onMenuItemClick turns toolbar taps into the inherited file
 * operations, and the completion callbacks clear the selection and reload the list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.search.BaseSearchActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCompressConfig;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.search.ShareFolderSearchActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Implements the listener interfaces that openFolder hands to every new list fragment, plus
 * PopupMenu's item listener, so toolbar taps, row menu taps and list events are all handled by
 * this one object.
 */
public final class ShareFolderSearchResultFragment extends ShareFolderBaseFragment implements PopupMenu.OnMenuItemClickListener,
        ItemClickListener, IndexedPredicate, SelectionListener, FileMenuClickListener,
        SelectModeListener, LoadStateListener, ItemCountChangedListener {
    /**
     * Inflated in onCreateView; its root is the view this fragment returns.
     */
    public SearchResultBinding mBinding;
    /**
     * Set in createViewModel. Its back stack holds the folders opened so far, with the shown
     * folder on top, and it also carries the search path, query, job and homePath.
     */
    public FileBrowserViewModel mViewModel;
    /**
     * Created in onCreateView only when the fragment is attached to an activity, so it can stay
     * null; resetSearch checks for that.
     */
    public LoadingDialog loadingDialog;
    /**
     * The list fragment on top of the child back stack, whose selection and items every action
     * works on. It is replaced in openFolder and onBackPressed and is null until the first folder
     * opens, which is why each use checks it.
     */
    public ShareFolderListFragment listFragment;

    /**
     * Opens a folder as a new list fragment on top of the current one. Opening the folder already
     * on top does nothing, so a repeated tap cannot stack the same folder twice; a folder that
     * ShareFolderBaseViewModel.canOpen rejects shows a warning dialog instead.
     */
    public final void openFolder(ShareFolderFile file) {
        // Objects.equals also copes with an empty back stack whose peek gives null, in which case
        // the folder is opened.
        if (!Objects.equals(mViewModel.getBackStack().peek(), file)) {
            if (ShareFolderBaseViewModel.canOpen(file)) {
                // Pushed before the transaction, keeping the view model stack in step with the
                // fragment back stack; onBackPressed pops one entry from each and relies on both
                // having the same depth.
                mViewModel.getBackStack().push(file);
                // The new list fragment receives the folder to list under the "PATH" argument.
                Bundle bundle = new Bundle();
                bundle.putString("PATH", file.getFilePath());
                ShareFolderListFragment fragment = new ShareFolderListFragment();
                fragment.setArguments(bundle);
                // All six listener slots point back here, so the list's events reach the handlers
                // below no matter how deep the user has gone.
                fragment.clickListener = this;
                fragment.longClickListener = this;
                fragment.selectionListener = this;
                fragment.itemMenuClickListener = this;
                fragment.selectModeChangedListener = this;
                fragment.loadStateListener = this;
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // add rather than replace keeps the earlier list fragments in the container
                // beneath the new one. The hex path is both the tag and the back stack name, and
                // onBackPressed later finds the uncovered fragment by this tag.
                transaction.add(R.id.fragment_container, fragment, file.getFilePathHex());
                transaction.addToBackStack(file.getFilePathHex());
                // Commits even if the state has already been saved, so a tap arriving late does
                // not throw; such a transaction may be lost if the fragment is later restored.
                transaction.commitAllowingStateLoss();
                // listFragment must point at the new list before updateToolbar, because the menu
                // visibility it computes reads this list's counts and selection.
                listFragment = fragment;
                updateToolbar();
                return;
            }
            // Reached only when canOpen rejects the folder; nothing is pushed, so both back stacks
            // stay as they were.
            String message = getString(R.string.error_not_have_permission_to_access_folder);
            FragmentActivity activity = getActivity();
            if (activity != null) {
                DialogUtils.showMessage(activity, getString(R.string.title_warning), message,
                        new DismissListener(0));
            }
        }
    }

    /**
     * Returns the first item of the current list's selection, or null when there is no list or
     * nothing is selected. The single-file actions (extract, rename, open with, favorites,
     * information, picker mode 2) use it, so with several items selected only the first, in the
     * order getSelectedItems gives, is acted on.
     */
    public final ShareFolderFile getSelectedFile() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            ArrayList selectedFiles = fragment.getSelectedItems();
            if (!selectedFiles.isEmpty()) {
                return (ShareFolderFile) selectedFiles.get(0);
            }
        }
        return null;
    }

    /** The search was stopped: its loading dialog closes. */
    public final void resetSearch() {
        Dialog dialog = this.loadingDialog;
        // Dismisses only a dialog that exists and is still showing, so calling this twice, or
        // before onCreateView built the dialog, is harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the host only when it is a ShareFolderSearchActivity; under any other host, or when
     * detached, the call does nothing.
     */
    public final void dismissSearch() {
        FragmentActivity activity = getActivity();
        BaseSearchActivity searchActivity;
        if (activity instanceof ShareFolderSearchActivity) {
            searchActivity = (ShareFolderSearchActivity) activity;
        } else {
            searchActivity = null;
        }
        if (searchActivity == null) {
            return;
        }
        searchActivity.finish();
    }

    /**
     * Brings the toolbars and search field in line with the folder on top of the back stack. The
     * stack must not be empty here, since its top's filename and path are read without a null
     * check.
     */
    public final void updateToolbar() {
        updateMenuItems();
        ShareFolderFile current = (ShareFolderFile) mViewModel.getBackStack().peek();
        FragmentActivity activity = getActivity();
        ShareFolderSearchActivity searchActivity;
        if (activity instanceof ShareFolderSearchActivity) {
            searchActivity = (ShareFolderSearchActivity) activity;
        } else {
            searchActivity = null;
        }
        // Writes the current folder's name into both the activity's keyword and its search input,
        // so while browsing inside the results the field shows the folder name rather than the
        // original query; the keyboard is hidden so it does not cover the list.
        if (searchActivity != null) {
            String filename = current.getFilename();
            searchActivity.keyword = filename;
            searchActivity.getBinding().searchInput.setText(filename);
            searchActivity.hideKeyboard();
        }
        ShareFolderFile top = (ShareFolderFile) mViewModel.getBackStack().peek();
        // homePath always follows the top folder. onUploadFilesSelected uploads into this path.
        mViewModel.homePath = top.getFilePath();
    }

    /**
     * Applies the saved view mode and sort type to the current list. It runs on resume and after
     * going back, so settings changed while this list was hidden take effect.
     */
    public final void updateViewMode() {
        Context context = getContext();
        if (context != null) {
            int viewMode = SettingsHolder.getInstance(context).getViewMode();
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null) {
                fragment.setViewMode(viewMode);
            }
            // The list is refreshed only when the saved sort type differs from the list's getMode.
            // For example, if the sort was changed in another screen while this one was paused,
            // the numbers no longer match and the list reloads; when they match no reload is done.
            int sortType = SettingsHolder.getInstance(context).getSortType();
            ShareFolderListFragment fragment2 = this.listFragment;
            // When fragment2 is null, fragment3 below is null as well, so the null half of this
            // test never leads to a refresh.
            if (fragment2 == null || sortType != fragment2.getMode()) {
                ShareFolderListFragment fragment3 = this.listFragment;
                if (fragment3 != null) {
                    fragment3.refresh();
                }
            }
        }
    }

    /**
     * Recomputes every toolbar entry in a fixed order: count-based defaults, extract entries, the
     * normal toolbar, view mode icons, select all, then the permission checks. The later steps,
     * when in selection mode, only hide entries such as open_with, extract and rename if those
     * were visible, so moving the earlier steps after them would let a permission check re-show an
     * entry the earlier step meant to hide.
     */
    public final void updateMenuItems() {
        // These two values are handed to PermissionChecker.hasPermissionAll below, copyRestriction
        // for copy-like actions and deleteRestriction for delete-like ones; move needs both.
        Integer deleteRestriction = 9;
        boolean moreVisible = false;
        Integer copyRestriction = 0;
        FragmentActivity activity = getActivity();
        ShareFolderSearchActivity searchActivity;
        if (activity instanceof ShareFolderSearchActivity) {
            searchActivity = (ShareFolderSearchActivity) activity;
        } else {
            searchActivity = null;
        }
        // Without a ShareFolderSearchActivity host there are no toolbars to update, so nothing
        // below runs.
        if (searchActivity == null) {
            return;
        }
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            // Counts come from the list model's directories and files. Exactly one folder and no
            // files enables rename, favorite and information; exactly one file and no folders
            // enables rename, open with and information; any other mix, such as two files or one
            // of each, hides all four.
            int folderCount = fragment.getListModel().getDirectories().size();
            int fileCount = fragment.getListModel().getFiles().size();
            if (folderCount == 1 && fileCount <= 0) {
                searchActivity.setRenameVisible(true);
                searchActivity.setOpenWithVisible(false);
                searchActivity.setAddToFavoriteVisible(true);
                searchActivity.setInformationVisible(true);
            } else if (folderCount == 0 && fileCount == 1) {
                searchActivity.setRenameVisible(true);
                searchActivity.setOpenWithVisible(true);
                searchActivity.setAddToFavoriteVisible(false);
                searchActivity.setInformationVisible(true);
            } else {
                searchActivity.setRenameVisible(false);
                searchActivity.setOpenWithVisible(false);
                searchActivity.setAddToFavoriteVisible(false);
                searchActivity.setInformationVisible(false);
            }
            ShareFolderListFragment fragment2 = this.listFragment;
            ArrayList selectedFiles;
            if (fragment2 != null) {
                selectedFiles = fragment2.getSelectedItems();
            } else {
                selectedFiles = null;
            }
            if (selectedFiles != null) {
                boolean isCompressed;
                // A compressed file is recognized only when exactly one item is selected and its
                // file type is "FILE_TYPE_COMPRESS"; several selected archives count as not
                // compressed.
                if (!selectedFiles.isEmpty() && selectedFiles.size() == 1) {
                    isCompressed = Objects.equals(((ShareFolderFile) selectedFiles.get(0)).getFileType(),
                            "FILE_TYPE_COMPRESS");
                } else {
                    isCompressed = false;
                }
                // The three extract entries share that one flag, each looked up by id and skipped
                // if the menu or item is missing.
                Menu menu = searchActivity.getBinding().selectToolbar.getMenu();
                if (menu != null) {
                    MenuItem item = menu.findItem(R.id.extract);
                    if (item != null) {
                        item.setVisible(isCompressed);
                    }
                }
                Menu menu1 = searchActivity.getBinding().selectToolbar.getMenu();
                if (menu1 != null) {
                    MenuItem item = menu1.findItem(R.id.extract_to);
                    if (item != null) {
                        item.setVisible(isCompressed);
                    }
                }
                Menu menu2 = searchActivity.getBinding().selectToolbar.getMenu();
                if (menu2 != null) {
                    MenuItem item = menu2.findItem(R.id.extract_in_directory);
                    if (item != null) {
                        item.setVisible(isCompressed);
                    }
                }
                // The extract-in-directory title names the target folder after the first selected
                // file. For example, with action_extract_to reading "Extract to" and a selected
                // "photos.zip" whose name without extension is "photos", the title becomes
                // "Extract to photos".
                if (!selectedFiles.isEmpty()) {
                    String fileNameExcludingExtension = ((ShareFolderFile) selectedFiles.get(0))
                            .getFileNameExcludingExtension();
                    String title = getString(R.string.action_extract_to) + " " + fileNameExcludingExtension;
                    Menu menu3 = searchActivity.getBinding().selectToolbar.getMenu();
                    if (menu3 != null) {
                        MenuItem item = menu3.findItem(R.id.extract_in_directory);
                        if (item != null) {
                            item.setTitle(title);
                        }
                    }
                }
            }
        }
        // Upload and folder creation are not offered at the search results root
        boolean notSearchRoot = !Objects.equals(
                ((ShareFolderFile) mViewModel.getBackStack().peek()).getShareFolderType(), "search");
        Menu toolbarMenu = searchActivity.getBinding().normalToolbar.getMenu();
        if (toolbarMenu != null) {
            MenuItem item = toolbarMenu.findItem(R.id.upload);
            if (item != null) {
                item.setVisible(notSearchRoot);
            }
        }
        Menu toolbarMenu1 = searchActivity.getBinding().normalToolbar.getMenu();
        if (toolbarMenu1 != null) {
            MenuItem item = toolbarMenu1.findItem(R.id.create_folder);
            if (item != null) {
                item.setVisible(notSearchRoot);
            }
        }
        ShareFolderListFragment fragment1 = this.listFragment;
        // The icon reflects the list's current mode: the list icon in list mode, the grid icon
        // otherwise or when there is no list. The selection toolbar gets the white variants of the
        // same two icons.
        int modeIcon = fragment1 != null && fragment1.isListMode() ? R.drawable.ic_menu_mode_list
                : R.drawable.ic_menu_mode_grid;
        Menu toolbarMenu2 = searchActivity.getBinding().normalToolbar.getMenu();
        if (toolbarMenu2 != null) {
            MenuItem item = toolbarMenu2.findItem(R.id.mode);
            if (item != null) {
                item.setIcon(modeIcon);
            }
        }
        ShareFolderListFragment fragment2 = this.listFragment;
        int whiteModeIcon = fragment2 != null && fragment2.isListMode() ? R.drawable.ic_menu_mode_list_white
                : R.drawable.ic_menu_mode_grid_white;
        Menu selectionMenu = searchActivity.getBinding().selectToolbar.getMenu();
        if (selectionMenu != null) {
            MenuItem item = selectionMenu.findItem(R.id.mode);
            if (item != null) {
                item.setIcon(whiteModeIcon);
            }
        }
        ShareFolderListFragment fragment3 = this.listFragment;
        // Select all is hidden once every item is selected and shown otherwise, including when
        // there is no list.
        boolean selectAllVisible = !(fragment3 != null ? fragment3.isAllSelected() : false);
        Menu selectionMenu1 = searchActivity.getBinding().selectToolbar.getMenu();
        if (selectionMenu1 != null) {
            MenuItem item = selectionMenu1.findItem(R.id.select_all);
            if (item != null) {
                item.setVisible(selectAllVisible);
            }
        }
        // The configuration is refreshed before the firmware version is read, so the
        // copy_to_ez_sync entry follows the latest value. The entry is visible only when
        // AppUtils.isNewerVersion returns true for the fixed version string and that firmware
        // version.
        AppConfig.instance.refresh();
        boolean ezSyncSupported = AppUtils.isNewerVersion("3.2.0.A000", AppConfig.firmwareVersion());
        Menu selectionMenu2 = searchActivity.getBinding().selectToolbar.getMenu();
        if (selectionMenu2 != null) {
            MenuItem item = selectionMenu2.findItem(R.id.copy_to_ez_sync);
            if (item != null) {
                item.setVisible(ezSyncSupported);
            }
        }
        // The host is looked up again; if it is not the search activity or no list exists, the
        // permission-based refinement is skipped and the visibility set above stands.
        FragmentActivity activity2 = getActivity();
        BaseSearchActivity searchActivity2;
        if (activity2 instanceof ShareFolderSearchActivity) {
            searchActivity2 = (ShareFolderSearchActivity) activity2;
        } else {
            searchActivity2 = null;
        }
        if (searchActivity2 == null) {
            return;
        }
        ShareFolderListFragment fragment4 = this.listFragment;
        if (fragment4 == null) {
            return;
        }
        // Selection mode refines the selection toolbar from the chosen items. Entries guarded by
        // isVisible, such as open_with, copy_to_ez_sync, extract and rename, can only be hidden
        // here; the rest are set outright from the checks.
        if (fragment4.isSelectionMode()) {
            Menu menu = searchActivity2.getBinding().selectToolbar.getMenu();
            if (menu == null) {
                return;
            }
            ShareFolderListFragment fragment5 = this.listFragment;
            if (fragment5 == null) {
                return;
            }
            ArrayList selected = fragment5.getSelectedItems();
            // The current folder is needed for the compress and rename checks; an empty back stack
            // ends the update here.
            ShareFolderFile current = (ShareFolderFile) mViewModel.getBackStack().peek();
            if (current == null) {
                return;
            }
            // hasPermissionAll is given the selection and a one-element list holding
            // copyRestriction; its result gates open with, share, copy and copy_to_ez_sync.
            boolean copyAllowed = PermissionChecker.hasPermissionAll(selected, Collections.singletonList(copyRestriction));
            Object lockedFile = null;
            MenuItem openWithItem = menu.findItem(R.id.open_with);
            if (openWithItem != null && openWithItem.isVisible()) {
                openWithItem.setVisible(copyAllowed);
            }
            MenuItem shareItem = menu.findItem(R.id.share);
            if (shareItem != null) {
                shareItem.setVisible(copyAllowed);
            }
            MenuItem copyItem = menu.findItem(R.id.copy);
            if (copyItem != null) {
                copyItem.setVisible(copyAllowed);
            }
            MenuItem ezSyncItem = menu.findItem(R.id.copy_to_ez_sync);
            if (ezSyncItem != null && ezSyncItem.isVisible()) {
                ezSyncItem.setVisible(copyAllowed);
            }
            // Download and download-to both follow isAllDownloadable for the selection.
            boolean downloadAllowed = ShareFolderBaseViewModel.isAllDownloadable(selected);
            MenuItem downloadItem = menu.findItem(R.id.download);
            if (downloadItem != null) {
                downloadItem.setVisible(downloadAllowed);
            }
            MenuItem downloadToItem = menu.findItem(R.id.download_to);
            if (downloadToItem != null) {
                downloadToItem.setVisible(downloadAllowed);
            }
            // Compressing depends on both the current folder and the selection. The same result
            // can also hide the extract entries, but cannot show them if the compressed-file check
            // above hid them.
            boolean compressAllowed = ShareFolderBaseViewModel.canCompressAll(current, selected);
            MenuItem compressItem = menu.findItem(R.id.compress);
            if (compressItem != null) {
                compressItem.setVisible(compressAllowed);
            }
            MenuItem extractItem = menu.findItem(R.id.extract);
            if (extractItem != null && extractItem.isVisible()) {
                extractItem.setVisible(compressAllowed);
            }
            MenuItem extractToItem = menu.findItem(R.id.extract_to);
            if (extractToItem != null && extractToItem.isVisible()) {
                extractToItem.setVisible(compressAllowed);
            }
            MenuItem extractInDirectoryItem = menu.findItem(R.id.extract_in_directory);
            if (extractInDirectoryItem != null && extractInDirectoryItem.isVisible()) {
                extractInDirectoryItem.setVisible(compressAllowed);
            }
            // Delete and remove share one check, which receives a list holding only
            // deleteRestriction.
            boolean deleteAllowed = PermissionChecker.hasPermissionAll(selected,
                    Collections.singletonList(deleteRestriction));
            MenuItem deleteItem = menu.findItem(R.id.delete);
            if (deleteItem != null) {
                deleteItem.setVisible(deleteAllowed);
            }
            MenuItem removeItem = menu.findItem(R.id.remove);
            if (removeItem != null) {
                removeItem.setVisible(deleteAllowed);
            }
            // Move is checked against a list holding both values together, the ones used for copy
            // and for delete.
            MenuItem moveItem = menu.findItem(R.id.move);
            if (moveItem != null) {
                moveItem.setVisible(PermissionChecker.hasPermissionAll(selected,
                        Arrays.asList(new Integer[]{copyRestriction, deleteRestriction})));
            }
            // canRename can hide a visible rename entry; it never shows one the count-based step
            // hid.
            MenuItem renameItem = menu.findItem(R.id.rename);
            if (renameItem != null && renameItem.isVisible()) {
                renameItem.setVisible(ShareFolderBaseViewModel.canRename(current, selected));
            }
            // Renaming is not possible while any selected file is WORM-locked
            int size = selected.size();
            // Scans the selection in order and stops at the first item with lock state 2 or 3;
            // lockedFile stays null when none matches.
            int index = 0;
            while (index < size) {
                Object element = selected.get(index);
                index++;
                ShareFolderFile selectedFile = (ShareFolderFile) element;
                if (selectedFile.getWormLockState() == 2 || selectedFile.getWormLockState() == 3) {
                    lockedFile = element;
                    break;
                }
            }
            if ((ShareFolderFile) lockedFile != null) {
                MenuItem item = menu.findItem(R.id.rename);
                if (item != null) {
                    item.setVisible(false);
                }
            }
            // The overflow entry is shown only when one of the actions it holds is visible
            if (!current.isRecycleBin() && !current.getRecycled()) {
                MenuItem item1 = menu.findItem(R.id.download_to);
                MenuItem item2 = menu.findItem(R.id.copy);
                MenuItem item3 = menu.findItem(R.id.copy_to_ez_sync);
                MenuItem item4 = menu.findItem(R.id.move);
                MenuItem item5 = menu.findItem(R.id.compress);
                MenuItem item6 = menu.findItem(R.id.extract);
                MenuItem item7 = menu.findItem(R.id.extract_to);
                MenuItem item8 = menu.findItem(R.id.rename);
                MenuItem item9 = menu.findItem(R.id.open_with);
                MenuItem item10 = menu.findItem(R.id.add_to_favorite);
                MenuItem item11 = menu.findItem(R.id.information);
                if ((item1 != null && item1.isVisible()) || (item2 != null && item2.isVisible())
                        || (item3 != null && item3.isVisible()) || (item4 != null && item4.isVisible())
                        || (item5 != null && item5.isVisible()) || (item6 != null && item6.isVisible())
                        || (item7 != null && item7.isVisible()) || (item8 != null && item8.isVisible())
                        || (item9 != null && item9.isVisible()) || (item10 != null && item10.isVisible())
                        || (item11 != null && item11.isVisible())) {
                    moreVisible = true;
                }
            } else {
                MenuItem item1 = menu.findItem(R.id.download_to);
                MenuItem item2 = menu.findItem(R.id.restore);
                MenuItem item3 = menu.findItem(R.id.copy);
                MenuItem item4 = menu.findItem(R.id.move);
                MenuItem item5 = menu.findItem(R.id.rename);
                if ((item1 != null && item1.isVisible()) || (item2 != null && item2.isVisible())
                        || (item3 != null && item3.isVisible()) || (item4 != null && item4.isVisible())
                        || (item5 != null && item5.isVisible())) {
                    moreVisible = true;
                }
            }
            MenuItem moreItem = menu.findItem(R.id.more);
            if (moreItem != null) {
                moreItem.setVisible(moreVisible);
            }
        } else {
            // Normal mode: empty_recycle_bin is set outright from the current folder, while upload
            // and create_folder may only be hidden further, keeping them hidden at the search
            // results root.
            Menu menu = searchActivity2.getBinding().normalToolbar.getMenu();
            if (menu == null) {
                return;
            }
            ShareFolderFile current = (ShareFolderFile) mViewModel.getBackStack().peek();
            if (current == null) {
                return;
            }
            MenuItem emptyItem = menu.findItem(R.id.empty_recycle_bin);
            if (emptyItem != null) {
                emptyItem.setVisible(ShareFolderBaseViewModel.canEmptyRecycleBin(current));
            }
            MenuItem uploadItem = menu.findItem(R.id.upload);
            if (uploadItem != null && uploadItem.isVisible()) {
                uploadItem.setVisible(ShareFolderBaseViewModel.canUpload(current));
            }
            MenuItem createFolderItem = menu.findItem(R.id.create_folder);
            if (createFolderItem != null && createFolderItem.isVisible()) {
                createFolderItem.setVisible(ShareFolderBaseViewModel.canCreateFolder(current));
            }
        }
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider, so it outlives view
     * recreation. Both LiveData observers are bound to the view lifecycle owner, so they stop when
     * the view is destroyed and are not delivered to a dead view. The two SearchResultHandler
     * instances differ by their second argument, one receiving search results and the other search
     * state.
     */
    @Override
    public final ShareFolderBaseViewModel createViewModel() {
        this.mViewModel = new ViewModelProvider(this).get(FileBrowserViewModel.class);
        LiveData results = mViewModel.searchResults;
        LifecycleOwner owner = getViewLifecycleOwner();
        SearchResultHandler callback = new SearchResultHandler(this, 0);
        results.observe(owner, new ObserverAdapter(21, callback));
        LiveData state = mViewModel.searchState;
        LifecycleOwner owner1 = getViewLifecycleOwner();
        SearchResultHandler callback1 = new SearchResultHandler(this, 1);
        state.observe(owner1, new ObserverAdapter(21, callback1));
        return mViewModel;
    }

    @Override
    public final void onFavoriteAdded() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String message = getString(R.string.msg_already_added_to_my_favorite);
            FileUtils.showSnackbar(activity, message);
        }
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null && fragment.isSelectionMode()) {
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                fragment1.clearSelection();
            }
        }
    }

    /**
     * Clears the selection before refreshAll so the reloaded rows do not keep selections for items
     * that were deleted; copy, move, compress and extract completions follow the same order.
     */
    @Override
    public final void onDeleteCompleted() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.clearSelection();
        }
        ShareFolderListFragment fragment1 = this.listFragment;
        if (fragment1 != null) {
            fragment1.refreshAll();
        }
    }

    @Override
    public final void onFavoriteRemoved() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        super.onCreateView(inflater, group, bundle);
        this.mBinding = SearchResultBinding.inflate(inflater, group);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String path = arguments.getString("PATH");
            if (path != null) {
                String searchKey = arguments.getString("SEARCH_KEY");
                if (searchKey != null) {
                    mViewModel.searchPath = path;
                    mViewModel.searchQuery = searchKey;
                }
            }
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The loading dialog's cancel button runs a SearchCancelAction bound to this fragment.
            this.loadingDialog = DialogUtils.createLoadingDialog(activity, getString(R.string.search_msg_loading),
                    getString(R.string.cancel), new SearchCancelAction(this));
            FileBrowserViewModel viewModel = this.mViewModel;
            // isSearching is set before the job is launched, so the flag is already true when the
            // coroutine starts.
            viewModel.isSearching = true;
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            // The search runs on the IO dispatcher inside the view model's scope, so it is
            // cancelled when the view model is cleared, not when the view is destroyed. Each call
            // to onCreateView launches a new job and overwrites searchJob. With no activity
            // attached neither the dialog nor the search is started.
            viewModel.searchJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new SearchJob(viewModel, null, 0));
            // Shown after the job is launched; resetSearch dismisses it.
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        ConstraintLayout layout = mBinding.root;
        return layout;
    }

    @Override
    public final void onMoveCompleted() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.clearSelection();
        }
        ShareFolderListFragment fragment1 = this.listFragment;
        if (fragment1 != null) {
            fragment1.refreshAll();
        }
    }

    @Override
    public final void onDownloadTasksAdded(List list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String message;
            if (list.isEmpty()) {
                message = getString(R.string.msg_downloaded);
            } else if (list.size() <= 1) {
                message = getString(R.string.msg_add_task, String.valueOf(list.size()));
            } else {
                message = getString(R.string.msg_add_tasks, String.valueOf(list.size()));
            }
            FileUtils.showSnackbar(activity, message);
        }
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null && fragment.isSelectionMode()) {
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                fragment1.clearSelection();
            }
        }
    }

    @Override
    public final void onShareCompleted() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null && fragment.isSelectionMode()) {
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                fragment1.clearSelection();
            }
        }
    }

    @Override
    public final void onCopyCompleted() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.clearSelection();
        }
        ShareFolderListFragment fragment1 = this.listFragment;
        if (fragment1 != null) {
            fragment1.refreshAll();
        }
    }

    @Override
    public final void onSelectionChanged(int count) {
        updateMenuItems();
    }

    @Override
    public final void onTaskAdded(String name, long value) {
        super.onTaskAdded(name, value);
        ShareFolderListFragment fragment = this.listFragment;
        List selectedFiles;
        if (fragment != null) {
            selectedFiles = fragment.getSelectedItems();
        } else {
            selectedFiles = null;
        }
        if (selectedFiles != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String message;
                if (selectedFiles.size() <= 1) {
                    message = getString(R.string.msg_add_task, String.valueOf(selectedFiles.size()));
                } else {
                    message = getString(R.string.msg_add_tasks, String.valueOf(selectedFiles.size()));
                }
                FileUtils.showSnackbar(activity, message);
            }
        }
        ShareFolderListFragment fragment1 = this.listFragment;
        if (fragment1 != null && fragment1.isSelectionMode()) {
            ShareFolderListFragment fragment2 = this.listFragment;
            if (fragment2 != null) {
                fragment2.clearSelection();
            }
        }
    }

    @Override
    public final void onSelectModeChanged(int mode) {
        FragmentActivity activity = getActivity();
        BaseSearchActivity searchActivity;
        if (activity instanceof ShareFolderSearchActivity) {
            searchActivity = (ShareFolderSearchActivity) activity;
        } else {
            searchActivity = null;
        }
        // Mode 0 (normal) hides a shown selection toolbar and mode 1 (selecting) shows a hidden
        // one. Any other value, or a toolbar already in the wanted state, leaves it as it is.
        if (searchActivity != null && (mode == 0 && searchActivity.isActionMode()
                || mode == 1 && !searchActivity.isActionMode())) {
            searchActivity.toggleActionMode();
        }
    }

    @Override
    public final void onCompressCompleted() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.clearSelection();
        }
        ShareFolderListFragment fragment1 = this.listFragment;
        if (fragment1 != null) {
            fragment1.refreshAll();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateViewMode();
    }

    @Override
    public final void onFileReadyToOpen(File file) {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null && fragment.isSelectionMode()) {
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                fragment1.clearSelection();
            }
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FileUtils.openFile(activity, file);
        }
    }

    @Override
    public final void onLoadStateChanged(CombinedLoadStates loadStates) {
        if (loadStates.getRefresh() instanceof LoadState.NotLoading) {
            updateMenuItems();
        }
    }

    /**
     * Reloads the current list after a new sort type has been stored by the sort sheet.
     */
    public final void onSortChanged() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public final void onRenameCompletedInFolder() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.clearSelection();
        }
        ShareFolderListFragment fragment1 = this.listFragment;
        if (fragment1 != null) {
            fragment1.refresh();
        }
    }

    @Override
    public final void onExtractCompleted() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.clearSelection();
        }
        ShareFolderListFragment fragment1 = this.listFragment;
        if (fragment1 != null) {
            fragment1.refreshAll();
        }
    }

    @Override
    public final void onEzSyncDestinationSelected(String target) {
        ShareFolderListFragment fragment = this.listFragment;
        ArrayList selectedFiles;
        if (fragment != null) {
            selectedFiles = fragment.getSelectedItems();
        } else {
            selectedFiles = null;
        }
        if (selectedFiles != null) {
            copyItems(target, selectedFiles);
        }
    }

    @Override
    public final void onViewerResult(int position, ArrayList updatedFiles, ArrayList removedFiles) {
        // Removals reload the list from the start and updates re-read as many rows as it shows.
        // Otherwise the viewed row is scrolled to, when the position is valid and off screen.
        if (removedFiles != null && !removedFiles.isEmpty()) {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null) {
                fragment.refresh();
                return;
            }
        } else if (updatedFiles != null && !updatedFiles.isEmpty()) {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null) {
                fragment.refreshAll();
                return;
            }
        } else if (position >= 0) {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null && !fragment.isPositionVisible(position)) {
                ShareFolderListFragment fragment1 = this.listFragment;
                if (fragment1 != null) {
                    fragment1.scrollToPosition(position);
                }
            }
        }
    }

    @Override
    public final void onViewerClosed(int position) {
        if (position >= 0) {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null && !fragment.isPositionVisible(position)) {
                ShareFolderListFragment fragment1 = this.listFragment;
                if (fragment1 != null) {
                    fragment1.scrollToPosition(position);
                }
            }
        }
    }

    @Override
    public final void onFavoriteListChanged() {
        updateToolbar();
    }

    @Override
    public final void onPermissionChanged() {
        updateToolbar();
    }

    @Override
    public final void onCompressConfirmed() {
        String message = getString(R.string.msg_applying);
        showLoadingDialog(message);
        ShareFolderBaseViewModel viewModel = this.viewModel;
        ShareFolderCompressConfig config = ShareFolderConfigs.compressConfig;
        if (config != null) {
            CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(viewModel), IoDispatcher.INSTANCE, null,
                    new MultiCaseSuspendLambda(viewModel, config, null, 10), 2);
        }
    }

    @Override
    public final void onPickerResult(int mode, String path) {
        ArrayList selectedFiles = null;
        // Mode 0 moves, 1 copies and 2 extracts, matching the openPicker calls in
        // onMenuItemClick. Extraction uses only the first selected file.
        if (mode == 0) {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null) {
                selectedFiles = fragment.getSelectedItems();
            }
            if (selectedFiles != null) {
                moveFiles(path, selectedFiles);
            }
        } else if (mode == 1) {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null) {
                selectedFiles = fragment.getSelectedItems();
            }
            if (selectedFiles != null) {
                copyFiles(path, selectedFiles);
            }
        } else if (mode == 2) {
            ShareFolderFile file = getSelectedFile();
            if (file != null) {
                extractTo(file, path);
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null && fragment.isRefreshing()) {
            return false;
        }
        Integer itemId;
        if (item != null) {
            itemId = item.getItemId();
        } else {
            itemId = null;
        }
        // Toggles the list between its two view modes: from list mode it passes 0, otherwise 1.
        if (itemId != null && itemId == R.id.mode) {
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null && fragment1.isListMode()) {
                ShareFolderListFragment fragment2 = this.listFragment;
                if (fragment2 != null) {
                    fragment2.setViewMode(0);
                }
            } else {
                ShareFolderListFragment fragment2 = this.listFragment;
                if (fragment2 != null) {
                    fragment2.setViewMode(1);
                }
            }
        } else if (itemId != null && itemId == R.id.select) {
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                fragment1.startSelectMode();
            }
        } else if (itemId != null && itemId == R.id.select_all) {
            // Select all works only when the list has items and is not made up of just the recycle
            // bin entry. On success the selection toolbar title shows getTotalCount and the menus
            // are recomputed; otherwise false is returned.
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                ArrayList items = (ArrayList) fragment1.getCurrentItems();
                // A lone recycle bin entry cannot be selected
                if (!items.isEmpty() && (items.size() != 1 || !((ShareFolderFile) items.get(0)).isRecycleBin())) {
                    ShareFolderListFragment fragment2 = this.listFragment;
                    if (fragment2 != null) {
                        fragment2.selectAll();
                    }
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ShareFolderSearchActivity) {
                        ShareFolderSearchActivity searchActivity = (ShareFolderSearchActivity) activity;
                        ShareFolderListFragment fragment3 = this.listFragment;
                        int count = fragment3 != null ? fragment3.getTotalCount() : 0;
                        searchActivity.getBinding().selectToolbar.setTitle(String.valueOf(count));
                    }
                    updateMenuItems();
                    return true;
                }
            }
            return false;
        } else if (itemId != null && itemId == R.id.upload) {
            // Upload runs behind runWithPermission; the chosen files later arrive in
            // onUploadFilesSelected, which uploads into homePath.
            runWithPermission(new ShareFolderResultHandler(this, 21));
        } else if (itemId != null && itemId == R.id.create_folder) {
            showCreateFolderDialog();
        } else if (itemId != null && itemId == R.id.empty_recycle_bin) {
            return true;
        } else if (itemId != null && itemId == R.id.sort_by) {
            // The sort sheet opens with the saved sort type. Its listener stores the chosen type
            // and reloads the list through onSortChanged.
            SortOptionsSheet dialog = new SortOptionsSheet(SettingsHolder.Companion.getInstance(requireContext()).getSortType(), true);
            dialog.setListener(sortType -> {
                SettingsHolder.getInstance(requireContext()).setSortType(sortType);
                onSortChanged();
            });
            dialog.show(getChildFragmentManager(), getString(R.string.title_sort_by));
        } else if (itemId != null && itemId == R.id.share) {
            ArrayList selectedFiles = getSelectedFilesOfList();
            if (selectedFiles != null) {
                showShareOptions(selectedFiles);
            }
        } else if (itemId != null && itemId == R.id.download) {
            ArrayList selectedFiles = getSelectedFilesOfList();
            if (selectedFiles != null) {
                // A null destination is passed for a plain download, while download-to supplies a
                // folder through onDownloadFolderSelected.
                downloadFiles(null, selectedFiles);
            }
        } else if (itemId != null && (itemId == R.id.remove || itemId == R.id.delete)) {
            // Remove and delete lead to the same confirmation for the whole selection.
            ArrayList selectedFiles = getSelectedFilesOfList();
            if (selectedFiles != null) {
                confirmDeleteFiles(selectedFiles);
            }
        } else if (itemId != null && itemId == R.id.download_to) {
            // Download-to first needs the permission; only when the callback reports Boolean.TRUE
            // is the folder picker opened. A denial, or a null result, does nothing.
            if (getSelectedFilesOfList() != null) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    runWithPermission(granted -> {
                        if (Boolean.TRUE.equals(granted)) {
                            pickDownloadFolder(activity);
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
        } else if (itemId != null && itemId == R.id.copy) {
            ArrayList selectedFiles = getSelectedFilesOfList();
            if (selectedFiles != null) {
                openPicker(1, selectedFiles);
            }
        } else if (itemId != null && itemId == R.id.copy_to_ez_sync) {
            // Opens EzSyncPickerActivity with "ACTION" set to 8 through the inherited launcher;
            // when that launcher is null the tap does nothing.
            if (getSelectedFilesOfList() != null) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, EzSyncPickerActivity.class);
                    intent.putExtra("ACTION", 8);
                    ActivityResultLauncher<Intent> launcher = this.ezSyncPickerLauncher;
                    if (launcher != null) {
                        launcher.launch(intent, null);
                    }
                }
            }
        } else if (itemId != null && itemId == R.id.move) {
            ArrayList selectedFiles = getSelectedFilesOfList();
            if (selectedFiles != null) {
                // Move, copy and extract-to all open the picker with a mode of 0, 1 or 2, which
                // onPickerResult maps back to the action.
                openPicker(0, selectedFiles);
            }
        } else if (itemId != null && itemId == R.id.compress) {
            ArrayList selectedFiles = getSelectedFilesOfList();
            if (selectedFiles != null) {
                openCompressionSetting(selectedFiles);
            }
        } else if (itemId != null && itemId == R.id.extract) {
            // Plain extract writes into the archive's own parent folder, so it needs no picker.
            ShareFolderFile file = getSelectedFile();
            if (file != null) {
                extractTo(file, file.getParentPath());
            }
        } else if (itemId != null && itemId == R.id.extract_to) {
            ArrayList selectedFiles = getSelectedFilesOfList();
            if (selectedFiles != null) {
                openPicker(2, selectedFiles);
            }
        } else if (itemId != null && itemId == R.id.extract_in_directory) {
            // Extracts the first selected file in place; the menu title naming its target folder
            // is set in updateMenuItems.
            ShareFolderFile file = getSelectedFile();
            if (file != null) {
                extractHere(file);
            }
        } else if (itemId != null && itemId == R.id.rename) {
            ShareFolderFile file = getSelectedFile();
            if (file != null) {
                showRenameDialog(file);
            }
        } else if (itemId != null && itemId == R.id.open_with) {
            ShareFolderFile file = getSelectedFile();
            if (file != null) {
                openFile(file, false);
            }
        } else if (itemId != null && itemId == R.id.add_to_favorite) {
            ShareFolderFile file = getSelectedFile();
            if (file != null) {
                processFile(file);
            }
        } else if (itemId != null && itemId == R.id.remove_from_favorite) {
            ShareFolderFile file = getSelectedFile();
            if (file != null) {
                confirmDeleteFile(file);
            }
        } else if (itemId != null && itemId == R.id.information) {
            // Information gets every listed item for which isDirectory or isFile is true, plus the
            // first selected file. An item failing both checks is left out, so the entries passed
            // may be fewer than the items shown.
            ShareFolderFile file = getSelectedFile();
            if (file != null) {
                ShareFolderListFragment fragment1 = this.listFragment;
                if (fragment1 != null) {
                    List items = fragment1.getCurrentItems();
                    ArrayList entries = new ArrayList<>();
                    ArrayList allItems = (ArrayList) items;
                    int size = allItems.size();
                    int index = 0;
                    while (index < size) {
                        Object element = allItems.get(index);
                        index++;
                        ShareFolderFile entry = (ShareFolderFile) element;
                        if (!entry.isDirectory() && !entry.isFile()) {
                            continue;
                        }
                        entries.add(element);
                    }
                    openInformation(entries, file);
                }
            }
        } else if (itemId != null && itemId == R.id.restore) {
            ArrayList selectedFiles = getSelectedFilesOfList();
            if (selectedFiles != null) {
                restoreFiles(selectedFiles);
            }
        }
        // Reached for handled ids and for any id no branch matched, so unknown items are still
        // reported as consumed.
        return true;
    }

    /**
     * Returns the current list's selection, or null when no list exists so callers skip the
     * action.
     */
    private ArrayList getSelectedFilesOfList() {
        ShareFolderListFragment fragment = this.listFragment;
        return fragment != null ? fragment.getSelectedItems() : null;
    }

    @Override
    public final boolean accept(int position, Object item) {
        ShareFolderFile file = (ShareFolderFile) item;
        if (this.listFragment != null && !file.isRecycleBin()) {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null) {
                fragment.updateSelection(position);
            }
        }
        return true;
    }

    @Override
    public final void onDownloadFolderSelected(String path) {
        ShareFolderListFragment fragment = this.listFragment;
        ArrayList selectedFiles;
        if (fragment != null) {
            selectedFiles = fragment.getSelectedItems();
        } else {
            selectedFiles = null;
        }
        if (selectedFiles != null) {
            downloadFiles(path, selectedFiles);
        }
    }

    @Override
    public final void onUploadFilesSelected(List list) {
        String homePath = mViewModel.homePath;
        if (homePath != null) {
            uploadFiles(homePath, list);
        }
    }

    @Override
    public final void onOpenWithCompleted() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null && fragment.isSelectionMode()) {
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                fragment1.clearSelection();
            }
        }
    }

    @Override
    public final void onSelectionChanged(Object item) {
        FragmentActivity activity = getActivity();
        BaseSearchActivity searchActivity;
        if (activity instanceof ShareFolderSearchActivity) {
            searchActivity = (ShareFolderSearchActivity) activity;
        } else {
            searchActivity = null;
        }
        if (searchActivity != null) {
            ShareFolderListFragment fragment = this.listFragment;
            int count = fragment != null ? fragment.getTotalCount() : 0;
            searchActivity.getBinding().selectToolbar.setTitle(String.valueOf(count));
            updateMenuItems();
        }
    }

    @Override
    public final void onSelectionCancelled() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.clearSelection();
        }
    }

    @Override
    public final void onMenuActionClick(View view, Object item) {
        ShareFolderFile file = (ShareFolderFile) item;
        ShareFolderFile current = (ShareFolderFile) mViewModel.getBackStack().peek();
        if (current == null) {
            return;
        }
        showItemMenu(view, file, current, this);
    }

    @Override
    public final void onRenameCompleted() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    public final void onUploadTasksAdded(List list) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String message;
            if (list.isEmpty()) {
                message = getString(R.string.msg_uploaded);
            } else if (list.size() <= 1) {
                message = getString(R.string.msg_add_task, String.valueOf(list.size()));
            } else {
                message = getString(R.string.msg_add_tasks, String.valueOf(list.size()));
            }
            FileUtils.showSnackbar(activity, message);
        }
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null && fragment.isSelectionMode()) {
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                fragment1.clearSelection();
            }
        }
        ShareFolderListFragment fragment2 = this.listFragment;
        if (fragment2 != null) {
            fragment2.refreshAll();
        }
    }

    @Override
    public final boolean onBackPressed() {
        ShareFolderListFragment fragment = this.listFragment;
        if (fragment != null && fragment.isSelectionMode()) {
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                fragment1.clearSelection();
            }
            return true;
        }
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            int count = getChildFragmentManager().getBackStackEntryCount();
            ShareFolderListFragment previous = null;
            if (count > 1) {
                mViewModel.getBackStack().pop();
                // popBackStack is asynchronous, but the fragment found below was added earlier and
                // stays in the container, so looking it up by tag right away still finds it.
                getChildFragmentManager().popBackStack();
            }
            ShareFolderFile current = (ShareFolderFile) mViewModel.getBackStack().peek();
            // The tag is the hex path of the folder now on top of the view model stack, as set in
            // openFolder; if no list fragment has that tag, listFragment is left unchanged.
            Fragment found = getChildFragmentManager().findFragmentByTag(current.getFilePathHex());
            if (found instanceof ShareFolderListFragment) {
                previous = (ShareFolderListFragment) found;
            }
            if (previous != null) {
                this.listFragment = previous;
            }
            // The uncovered list may have missed a settings change, and the toolbar and search
            // field must show its folder again.
            updateViewMode();
            updateToolbar();
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, Object item) {
        ShareFolderFile file = (ShareFolderFile) item;
        if (file.isRecycleBin()) {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null && !fragment.isSelectionMode()) {
                openFolder(file);
            }
        } else if (file.isDirectory()) {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment == null || !fragment.isSelectionMode()) {
                openFolder(file);
                return;
            }
            ShareFolderListFragment fragment1 = this.listFragment;
            if (fragment1 != null) {
                fragment1.updateSelection(position);
            }
        } else {
            ShareFolderListFragment fragment = this.listFragment;
            if (fragment != null && fragment.isSelectionMode()) {
                ShareFolderListFragment fragment1 = this.listFragment;
                if (fragment1 != null) {
                    fragment1.updateSelection(position);
                }
            } else {
                ShareFolderFile current = (ShareFolderFile) mViewModel.getBackStack().peek();
                if (current != null) {
                    ShareFolderListFragment fragment1 = this.listFragment;
                    if (fragment1 != null) {
                        openFullScreen(fragment1.getCurrentItems(), file, current);
                    }
                }
            }
        }
    }
}
