/*
 * Shows search results for one key as a stack of file-list child fragments and relays their events
 * to the hosting search activity and its toolbars. onCreateView puts the search key in as the root
 * entry of the view model's path stack, and each folder the user opens pushes another entry and
 * adds another list under the folder's id. onBackPressed pops both stacks and finds the list again
 * by that id. The fileListFragment field always points at the list on top, and nearly every
 * callback here ends by clearing its selection or reloading it. Each toolbar update is skipped
 * when the host activity is not an EzSyncSearchActivity.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.search.EzSyncSearchActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One fragment object is handed to every child list as all of its listeners, so each list callback
 * comes back here and is applied to the list currently on top.
 */
public final class EzSyncSearchFragment extends EzSyncBaseFragment implements PopupMenu.OnMenuItemClickListener, ItemCountChangedListener, ItemClickListener, IndexedPredicate, FileMenuClickListener, SelectionListener, SelectModeListener, LoadStateListener {
    /**
     * Set in onCreateView; the root view returned there comes from it.
     */
    public SearchResultBinding mBinding;
    /**
     * The list on top of the path stack. It stays null until onCreateView runs, which is why every
     * use checks it first.
     */
    public EzSyncFileListFragment fileListFragment;
    /**
     * Cached by getViewModel; read it through that method, not directly.
     */
    public SearchViewModel searchViewModel;

    @Override
    public final void onSelectionCleared() {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
    }

    /**
     * Only progress code 4 reloads the list; every other value is ignored.
     */
    @Override
    public final void onProgressChanged(int i) {
        if (i == 4) {
            EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
            if (ezSyncFileListFragment != null) {
                ezSyncFileListFragment.refreshAll();
            }
        }
    }

    /**
     * Copies the launch arguments into the view model. Each one is read with a null check, so a
     * fragment without arguments gets a null id, false for the flag and a null key.
     */
    @Override
    public final EzSyncViewModel createViewModel() {
        String searchKey;
        Bundle bundle = getArguments();
        String uid = bundle != null ? bundle.getString("UID") : null;
        Bundle bundle2 = getArguments();
        boolean isRecycleBin = bundle2 != null ? bundle2.getBoolean("IS_RECYCLE_BIN") : false;
        Bundle bundle3 = getArguments();
        if (bundle3 != null) {
            searchKey = bundle3.getString("SEARCH_KEY", null);
        } else {
            searchKey = null;
        }
        // The same UID goes into both mNodeId and viewMode. updateMenuVisibility later overwrites
        // viewMode with the id of the top path entry.
        getViewModel().mNodeId = uid;
        getViewModel().viewMode = uid;
        // isBusy receives the IS_RECYCLE_BIN flag. onMenuActionClick, onItemClick and
        // updateSelectionUi all read it as that flag.
        getViewModel().isBusy = isRecycleBin;
        SearchViewModel viewModel = getViewModel();
        viewModel.searchKey = searchKey;
        return getViewModel();
    }

    @Override
    public final void onFolderChanged(EzSyncFile folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        EzSyncFileListFragment fileListHost = this.fileListFragment;
        if (fileListHost != null) {
            fileListHost.loadFiles();
        }
    }

    /**
     * Selection is cleared before the refresh, so the reloaded list does not keep selections on
     * files that are gone.
     */
    @Override
    public final void onFilesRemoved(List removedFileList) {
        Intrinsics.checkNotNullParameter(removedFileList, "removedFileList");
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
        EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
        if (ezSyncFileListFragment2 != null) {
            ezSyncFileListFragment2.refreshAll();
        }
    }

    /**
     * The snackbar text depends on the count. 0 shows msg_downloaded, 1 the singular msg_add_task,
     * and 2 or more msg_add_tasks with the number; for example 3 gives msg_add_tasks filled with
     * "3".
     */
    @Override
    public final void onSortChanged(int i) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String message = i == 0 ? getString(R.string.msg_downloaded) : i <= 1 ? getString(R.string.msg_add_task, String.valueOf(i)) : getString(R.string.msg_add_tasks, String.valueOf(i));
            Intrinsics.checkNotNull(message);
            FileUtils.Companion.showSnackbar(activity, message);
        }
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
    }

    @Override
    public final void onTransferStarted() {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
    }

    /**
     * The ids and key come from the view model, not from getArguments, so createViewModel must
     * already have filled them in.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.mBinding = SearchResultBinding.inflate(layoutInflater, viewGroup);
        String mNodeId = getViewModel().mNodeId;
        boolean mIsRecycleBin = getViewModel().isBusy;
        String searchKey = getViewModel().searchKey;
        Bundle bundle2 = new Bundle();
        bundle2.putString("UID", mNodeId);
        bundle2.putBoolean("IS_RECYCLE_BIN", mIsRecycleBin);
        bundle2.putString("SEARCH_KEY", searchKey);
        EzSyncFileListFragment ezSyncFileListFragment = new EzSyncFileListFragment();
        ezSyncFileListFragment.setArguments(bundle2);
        ezSyncFileListFragment.clickListener = this;
        ezSyncFileListFragment.longClickListener = this;
        ezSyncFileListFragment.selectionListener = this;
        ezSyncFileListFragment.itemMenuClickListener = this;
        ezSyncFileListFragment.itemCountChangedListener = this;
        ezSyncFileListFragment.selectModeChangedListener = this;
        ezSyncFileListFragment.loadStateListener = this;
        // The search key is the root entry of the folder path stack.
        EzSyncFile ezSyncFile = new EzSyncFile();
        // Null id and key become empty strings, so the root entry and its fragment tag are never
        // null.
        if (mNodeId == null) {
            mNodeId = "";
        }
        ezSyncFile.setId(mNodeId);
        if (searchKey == null) {
            searchKey = "";
        }
        ezSyncFile.setName(searchKey);
        ezSyncFile.setType("search_key");
        // An empty stack means a first creation, so the root list is added. A non-empty stack
        // means the view model survived a view re-creation, and the child fragments restored by
        // the manager are picked up instead.
        if (getViewModel().getPathStack().isEmpty()) {
            getViewModel().getPathStack().push(ezSyncFile);
            FragmentManager fragmentManager = getChildFragmentManager();
            BackStackTransition transaction = new BackStackTransition(fragmentManager);
            // Tagged with the root id, the same id the else branch and onBackPressed look it up
            // by.
            transaction.doAddOp(R.id.fragment_container, ezSyncFileListFragment, ezSyncFile.getId(), 1);
            transaction.addToBackStack(ezSyncFile.getId());
            // The same id names the fragment tag and the back stack entry. onBackPressed finds the
            // fragment again with findFragmentByTag(id).
            transaction.commitInternal(true, true);
            // Assigned after the commit is scheduled; the child fragment may not be attached yet
            // when onCreateView returns.
            this.fileListFragment = ezSyncFileListFragment;
        } else {
            // The retained stacks already hold the entries; the restored lists lost their
            // listeners, so they get them again, and the list of the top entry is reused.
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof EzSyncFileListFragment) {
                    EzSyncFileListFragment list = (EzSyncFileListFragment) child;
                    list.clickListener = this;
                    list.longClickListener = this;
                    list.selectionListener = this;
                    list.itemMenuClickListener = this;
                    list.itemCountChangedListener = this;
                    list.selectModeChangedListener = this;
                    // Only the root list gets a load-state listener, matching the first-creation
                    // branch where only the root list is given one.
                    if (ezSyncFile.getId().equals(list.getTag())) {
                        list.loadStateListener = this;
                    }
                }
            }
            Fragment restored = getChildFragmentManager().findFragmentByTag(getViewModel().getPathStack().peek().getId());
            if (restored instanceof EzSyncFileListFragment) {
                this.fileListFragment = (EzSyncFileListFragment) restored;
            }
        }
        // Hides upload, create-folder and import while the search-key root is on top.
        updateMenuVisibility();
        SearchResultBinding binding = this.mBinding;
        if (binding != null) {
            ConstraintLayout constraintLayout = binding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            return constraintLayout;
        }
        // Binding is only null if inflate produced nothing; this is the Kotlin
        // uninitialized-property error.
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final void onRefresh() {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.refreshAll();
        }
    }

    /**
     * Unlike onSortChanged there is no zero case: 0 and 1 both use the singular msg_add_task, 2
     * and up the plural.
     */
    @Override
    public final void onTabChanged(int i) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String message = i <= 1 ? getString(R.string.msg_add_task, String.valueOf(i)) : getString(R.string.msg_add_tasks, String.valueOf(i));
            Intrinsics.checkNotNull(message);
            FileUtils.Companion.showSnackbar(activity, message);
        }
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
    }

    @Override
    public final void onPasteRequested() {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
        EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
        if (ezSyncFileListFragment2 != null) {
            ezSyncFileListFragment2.refreshAll();
        }
    }

    @Override
    public final void onDeleteRequested() {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
    }

    @Override
    public final void onRenameRequested() {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
        EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
        if (ezSyncFileListFragment2 != null) {
            ezSyncFileListFragment2.refreshAll();
        }
    }

    /**
     * 0 shows the grid icons and any other value the list icons. The normal toolbar gets the plain
     * icon and the select toolbar the white one, so both stay in step.
     */
    @Override
    public final void onSelectionChanged(int i) {
        EzSyncSearchActivity ezSyncSearchActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof EzSyncSearchActivity) {
            ezSyncSearchActivity = (EzSyncSearchActivity) activity;
        } else {
            ezSyncSearchActivity = null;
        }
        if (ezSyncSearchActivity != null) {
            int iconRes = R.drawable.ic_menu_mode_grid;
            if (i != 0) {
                iconRes = R.drawable.ic_menu_mode_list;
            }
            Menu menu = ezSyncSearchActivity.getBinding().normalToolbar.getMenu();
            if (menu != null) {
                MenuItem findItem = menu.findItem(R.id.mode);
                if (findItem != null) {
                    findItem.setIcon(iconRes);
                }
            }
            int whiteIconRes = R.drawable.ic_menu_mode_grid_white;
            if (i != 0) {
                whiteIconRes = R.drawable.ic_menu_mode_list_white;
            }
            Menu menu2 = ezSyncSearchActivity.getBinding().selectToolbar.getMenu();
            if (menu2 != null) {
                MenuItem findItem2 = menu2.findItem(R.id.mode);
                if (findItem2 != null) {
                    findItem2.setIcon(whiteIconRes);
                }
            }
        }
    }

    @Override
    public final void onFileCreated(EzSyncFile newFile) {
        Intrinsics.checkNotNullParameter(newFile, "newFile");
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
        EzSyncFileListFragment fileListHost = this.fileListFragment;
        if (fileListHost != null) {
            fileListHost.loadFiles();
        }
    }

    /**
     * Action mode is toggled only on a mismatch. 0 leaves action mode if it is on, 1 enters it if
     * it is off, and any other value changes nothing, so a repeated notice does not flip it back.
     */
    @Override
    public final void onSelectModeChanged(int i) {
        EzSyncSearchActivity ezSyncSearchActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof EzSyncSearchActivity) {
            ezSyncSearchActivity = (EzSyncSearchActivity) activity;
        } else {
            ezSyncSearchActivity = null;
        }
        if (ezSyncSearchActivity != null && ((i == 0 && ezSyncSearchActivity.isActionMode()) || (i == 1 && !ezSyncSearchActivity.isActionMode()))) {
            ezSyncSearchActivity.toggleActionMode();
        }
    }

    @Override
    public final void onCreateFolderRequested() {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
        EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
        if (ezSyncFileListFragment2 != null) {
            ezSyncFileListFragment2.refreshAll();
        }
    }

    /**
     * Removed files win over added ones. A non-empty removedFiles reloads with loadFiles,
     * otherwise a non-empty addedFiles calls refreshAll, otherwise a position of 0 or more is
     * scrolled to if not visible. For example (12, empty, null) scrolls to 12 only when row 12 is
     * off screen.
     */
    @Override
    public final void onResultReceived(int i, ArrayList addedFiles, ArrayList removedFiles) {
        if (removedFiles == null || removedFiles.isEmpty()) {
            if (addedFiles == null || addedFiles.isEmpty()) {
                if (i >= 0) {
                    EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
                    if (ezSyncFileListFragment != null && !ezSyncFileListFragment.isPositionVisible(i)) {
                        EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
                        if (ezSyncFileListFragment2 != null) {
                            ezSyncFileListFragment2.scrollToPosition(i);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            EzSyncFileListFragment ezSyncFileListFragment3 = this.fileListFragment;
            if (ezSyncFileListFragment3 != null) {
                ezSyncFileListFragment3.refreshAll();
                return;
            }
            return;
        }
        EzSyncFileListFragment fileListHost = this.fileListFragment;
        if (fileListHost != null) {
            fileListHost.loadFiles();
        }
    }

    /**
     * Reapplies the stored view settings each time the fragment returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        applyViewSettings();
    }

    @Override
    public final void onShareRequested() {
        updateMenuVisibility();
    }

    /**
     * Only a refresh error matters here; it re-runs updateSelectionUi so the toolbar items match
     * the list after a failed load.
     */
    @Override
    public final void onLoadStateChanged(CombinedLoadStates loadStates) {
        Intrinsics.checkNotNullParameter(loadStates, "loadStates");
        if (loadStates.getRefresh() instanceof LoadState.Error) {
            updateSelectionUi();
        }
    }

    @Override
    public final void onDownloadRequested() {
        updateMenuVisibility();
    }

    @Override
    public final void onCancelRequested() {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.clearSelection();
        }
    }

    /**
     * Same message choice as onSortChanged except that 0 shows msg_uploaded. The list is refreshed
     * instead of having its selection cleared.
     */
    @Override
    public final void onErrorReceived(int i) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String message = i == 0 ? getString(R.string.msg_uploaded) : i <= 1 ? getString(R.string.msg_add_task, String.valueOf(i)) : getString(R.string.msg_add_tasks, String.valueOf(i));
            Intrinsics.checkNotNull(message);
            FileUtils.Companion.showSnackbar(activity, message);
        }
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.refreshAll();
        }
    }

    /**
     * Nothing is handled while the top list is refreshing, and false is returned then. Otherwise
     * the id is matched by a chain of negated checks, and true is returned even for an id that
     * matches nothing or a null item.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment == null || !ezSyncFileListFragment.isRefreshing()) {
            ArrayList items = null;
            EzSyncFile ezSyncFile = null;
            EzSyncSearchActivity ezSyncSearchActivity = null;
            Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
            int i = 0;
            // select: the top list re-selects its current file.
            if (itemId != null && itemId.intValue() == R.id.select) {
                EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
                if (ezSyncFileListFragment2 != null) {
                    ezSyncFileListFragment2.reselectCurrentFile();
                }
            } else if (itemId == null || itemId.intValue() != R.id.select_all) {
                // share: the top list's selection is passed to the share options.
                if (itemId != null && itemId.intValue() == R.id.share) {
                    EzSyncFileListFragment ezSyncFileListFragment3 = this.fileListFragment;
                    if (ezSyncFileListFragment3 != null) {
                        items = ezSyncFileListFragment3.getSelectedItems();
                    }
                    if (items != null) {
                        showShareOptions(items);
                    }
                } else if (itemId == null || itemId.intValue() != R.id.mode) {
                    // create_folder opens the folder dialog, and upload first asks for storage
                    // permission through BrowserActionHandler.
                    if (itemId != null && itemId.intValue() == R.id.create_folder) {
                        showCreateFolderDialog();
                    } else if (itemId == null || itemId.intValue() != R.id.rename) {
                        if (itemId != null && itemId.intValue() == R.id.upload) {
                            requestStoragePermission(new BrowserActionHandler(this, 19));
                        } else if (itemId == null || itemId.intValue() != R.id.download) {
                            // The nesting here is inverted: download_to reaches the else at the
                            // end of this block (pickMoveDestination), and download reaches the
                            // outer else (pickCopyDestination).
                            if (itemId == null || itemId.intValue() != R.id.download_to) {
                                if (itemId == null || itemId.intValue() != R.id.delete) {
                                    if (itemId == null || itemId.intValue() != R.id.remove) {
                                        if (itemId == null || itemId.intValue() != R.id.restore) {
                                            if (itemId == null || itemId.intValue() != R.id.move) {
                                                // sort_by passes a LibraryMapper callback to the
                                                // sort dialog. The export_to_shared_folder and
                                                // import_to_ez_sync ids are checked below.
                                                if (itemId != null && itemId.intValue() == R.id.sort_by) {
                                                    showSortOptions(new LibraryMapper(16, this)::invoke);
                                                } else if (itemId == null || itemId.intValue() != R.id.open_with) {
                                                    if (itemId == null || itemId.intValue() != R.id.export_to_shared_folder) {
                                                        if (itemId != null && itemId.intValue() == R.id.import_to_ez_sync) {
                                                            pickImportFolder();
                                                        }
                                                    } else {
                                                        // export_to_shared_folder: the selection goes to
                                                        // pickShareFolder.
                                                        EzSyncFileListFragment ezSyncFileListFragment4 = this.fileListFragment;
                                                        if (ezSyncFileListFragment4 != null) {
                                                            items = ezSyncFileListFragment4.getSelectedItems();
                                                        }
                                                        if (items != null) {
                                                            pickShareFolder(items);
                                                        }
                                                    }
                                                } else {
                                                    // open_with: only the first selected item is opened.
                                                    // With nothing selected, ezSyncFile stays null and
                                                    // nothing happens.
                                                    EzSyncFileListFragment ezSyncFileListFragment5 = this.fileListFragment;
                                                    if (ezSyncFileListFragment5 != null) {
                                                        ArrayList currentItems = ezSyncFileListFragment5.getSelectedItems();
                                                        if (!currentItems.isEmpty()) {
                                                            ezSyncFile = (EzSyncFile) currentItems.get(0);
                                                        }
                                                    }
                                                    if (ezSyncFile != null) {
                                                        openFile(ezSyncFile, false);
                                                    }
                                                }
                                            } else {
                                                // move: the selection goes to openPicker.
                                                EzSyncFileListFragment ezSyncFileListFragment6 = this.fileListFragment;
                                                if (ezSyncFileListFragment6 != null) {
                                                    items = ezSyncFileListFragment6.getSelectedItems();
                                                }
                                                if (items != null) {
                                                    openPicker(items);
                                                }
                                            }
                                        } else {
                                            // restore: the selection goes to restoreItems.
                                            EzSyncFileListFragment ezSyncFileListFragment7 = this.fileListFragment;
                                            if (ezSyncFileListFragment7 != null) {
                                                items = ezSyncFileListFragment7.getSelectedItems();
                                            }
                                            if (items != null) {
                                                restoreItems(items);
                                            }
                                        }
                                    } else {
                                        // remove: the selection goes to the delete confirmation.
                                        EzSyncFileListFragment ezSyncFileListFragment8 = this.fileListFragment;
                                        if (ezSyncFileListFragment8 != null) {
                                            items = ezSyncFileListFragment8.getSelectedItems();
                                        }
                                        if (items != null) {
                                            confirmDelete(items);
                                        }
                                    }
                                } else {
                                    // delete: the selection is kept in
                                    // ShareSelection.selectedFiles for the coroutine launched
                                    // below, with a loading dialog shown while it runs.
                                    EzSyncFileListFragment ezSyncFileListFragment9 = this.fileListFragment;
                                    if (ezSyncFileListFragment9 != null) {
                                        items = ezSyncFileListFragment9.getSelectedItems();
                                    }
                                    if (items != null) {
                                        ShareSelection.selectedFiles = items;
                                        BaseFragment.showLoadingDialog(this);
                                        // Reads the base class's viewModel, not the cached
                                        // searchViewModel, and throws if the base never set it.
                                        EzSyncViewModel viewModel = this.viewModel;
                                        if (viewModel == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                                            throw null;
                                        }
                                        ViewModelScope scope = ViewModelScopes.of(viewModel);
                                        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
                                        // The settings are read on the IO dispatcher (whether the
                                        // NAS keeps a recycle bin), as the tab's delete does.
                                        CoroutineBuildersKt.launch(scope, dispatcher, null, new SyncRemoteState(viewModel, null, 0), 2);
                                    }
                                }
                            } else {
                                EzSyncFileListFragment ezSyncFileListFragment10 = this.fileListFragment;
                                if (ezSyncFileListFragment10 != null) {
                                    items = ezSyncFileListFragment10.getSelectedItems();
                                }
                                if (items != null) {
                                    pickMoveDestination(items);
                                }
                            }
                        } else {
                            EzSyncFileListFragment ezSyncFileListFragment11 = this.fileListFragment;
                            if (ezSyncFileListFragment11 != null) {
                                items = ezSyncFileListFragment11.getSelectedItems();
                            }
                            if (items != null) {
                                pickCopyDestination(items);
                            }
                        }
                    } else {
                        // rename: only the first selected item is renamed, and an empty selection
                        // does nothing.
                        EzSyncFileListFragment ezSyncFileListFragment12 = this.fileListFragment;
                        if (ezSyncFileListFragment12 != null) {
                            ArrayList currentItems2 = ezSyncFileListFragment12.getSelectedItems();
                            if (!currentItems2.isEmpty()) {
                                ezSyncFile = (EzSyncFile) currentItems2.get(0);
                            }
                        }
                        if (ezSyncFile != null) {
                            showRenameDialog(ezSyncFile);
                        }
                    }
                } else {
                    // mode: a list that reports isInSearchMode gets setSortMode(0), and any other
                    // list, or none, gets setSortMode(1).
                    EzSyncFileListFragment ezSyncFileListFragment13 = this.fileListFragment;
                    if (ezSyncFileListFragment13 == null || !ezSyncFileListFragment13.isInSearchMode()) {
                        EzSyncFileListFragment ezSyncFileListFragment14 = this.fileListFragment;
                        if (ezSyncFileListFragment14 != null) {
                            ezSyncFileListFragment14.setSortMode(1);
                        }
                    } else {
                        EzSyncFileListFragment ezSyncFileListFragment15 = this.fileListFragment;
                        if (ezSyncFileListFragment15 != null) {
                            ezSyncFileListFragment15.setSortMode(0);
                        }
                    }
                }
            } else {
                // select_all: an empty list returns false so the tap is not consumed. Otherwise
                // everything is selected and the select toolbar title shows the list size, for
                // example "25" for 25 rows.
                EzSyncFileListFragment ezSyncFileListFragment16 = this.fileListFragment;
                if (ezSyncFileListFragment16 != null && ezSyncFileListFragment16.getCurrentItems().isEmpty()) {
                    return false;
                }
                EzSyncFileListFragment ezSyncFileListFragment17 = this.fileListFragment;
                if (ezSyncFileListFragment17 != null) {
                    ezSyncFileListFragment17.selectAll();
                }
                FragmentActivity activity = getActivity();
                if (activity instanceof EzSyncSearchActivity) {
                    ezSyncSearchActivity = (EzSyncSearchActivity) activity;
                }
                if (ezSyncSearchActivity != null) {
                    EzSyncFileListFragment ezSyncFileListFragment18 = this.fileListFragment;
                    if (ezSyncFileListFragment18 != null) {
                        i = ezSyncFileListFragment18.getListSize();
                    }
                    ezSyncSearchActivity.getBinding().selectToolbar.setTitle(String.valueOf(i));
                }
                updateSelectionUi();
            }
            return true;
        }
        return false;
    }

    /**
     * Toggles the row at index i in the top list and returns true for every item; the object is
     * only cast.
     */
    @Override
    public final boolean accept(int i, Object obj) {
        EzSyncFile file = (EzSyncFile) obj;
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null) {
            ezSyncFileListFragment.updateSelection(i);
        }
        return true;
    }

    /**
     * ViewModelProvider(this) scopes the model to this fragment, so the path stack and flags
     * survive a view re-creation along with the restored child fragments.
     */
    public final SearchViewModel getViewModel() {
        // Made on first use (createViewModel and onCreateView both read it), kept by the fragment's
        // view-model store.
        if (this.searchViewModel == null) {
            this.searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        }
        return this.searchViewModel;
    }

    /**
     * The select toolbar title shows the top list's getListSize, and the rename, open-with and
     * select-all items are then updated to match.
     */
    @Override
    public final void onSelectionChanged(Object obj) {
        Intrinsics.checkNotNullParameter((EzSyncFile) obj, "file");
        FragmentActivity activity = getActivity();
        EzSyncSearchActivity ezSyncSearchActivity = null;
        if (activity instanceof EzSyncSearchActivity) {
            ezSyncSearchActivity = (EzSyncSearchActivity) activity;
        }
        if (ezSyncSearchActivity != null) {
            EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
            if (ezSyncFileListFragment != null) {
                ezSyncSearchActivity.getBinding().selectToolbar.setTitle(String.valueOf(ezSyncFileListFragment.getListSize()));
                updateSelectionUi();
            }
        }
    }

    /**
     * Runs after each change of the top path entry. With an empty stack, peek gives null and
     * nothing is updated.
     */
    public final void updateMenuVisibility() {
        final EzSyncSearchActivity ezSyncSearchActivity;
        EzSyncFile ezSyncFile = getViewModel().getPathStack().peek();
        if (ezSyncFile != null) {
            SearchViewModel viewModel = getViewModel();
            String id = ezSyncFile.getId();
            // An entry with an empty type stores null as viewMode; otherwise viewMode becomes the
            // entry's id.
            if (ezSyncFile.getType().length() == 0) {
                id = null;
            }
            viewModel.viewMode = id;
            FragmentActivity activity = getActivity();
            if (activity instanceof EzSyncSearchActivity) {
                ezSyncSearchActivity = (EzSyncSearchActivity) activity;
            } else {
                ezSyncSearchActivity = null;
            }
            if (ezSyncSearchActivity != null) {
                // Upload, create folder and import are shown only inside a folder, never on the
                // search-key root, whose contents are search results, not one folder.
                boolean visible = !Intrinsics.areEqual(ezSyncFile.getType(), "search_key");
                Menu menu = ezSyncSearchActivity.getBinding().normalToolbar.getMenu();
                if (menu != null) {
                    MenuItem findItem = menu.findItem(R.id.upload);
                    if (findItem != null) {
                        findItem.setVisible(visible);
                    }
                }
                Menu menu2 = ezSyncSearchActivity.getBinding().normalToolbar.getMenu();
                if (menu2 != null) {
                    MenuItem findItem2 = menu2.findItem(R.id.create_folder);
                    if (findItem2 != null) {
                        findItem2.setVisible(visible);
                    }
                }
                Menu menu3 = ezSyncSearchActivity.getBinding().normalToolbar.getMenu();
                if (menu3 != null) {
                    MenuItem findItem3 = menu3.findItem(R.id.import_to_ez_sync);
                    if (findItem3 != null) {
                        findItem3.setVisible(visible);
                    }
                }
            }
        }
    }

    /**
     * Builds the per-row popup. The recycle bin (isBusy) gets its own menu, and in the normal menu
     * a folder row hides open_with. This fragment handles the clicks through onMenuItemClick, the
     * same as the toolbar.
     */
    @Override
    public final void onMenuActionClick(View view, Object obj) {
        EzSyncFile file = (EzSyncFile) obj;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PopupMenu popupMenu = new PopupMenu(activity, view);
            MenuBuilder actionMenuView2 = (MenuBuilder) popupMenu.getMenu();
            if (getViewModel().isBusy) {
                popupMenu.getMenuInflater().inflate(R.menu.menu_ez_sync_recycle_bin_item, actionMenuView2);
            } else {
                popupMenu.getMenuInflater().inflate(R.menu.menu_ez_sync_item_normal, actionMenuView2);
                if (Intrinsics.areEqual(file.getType(), "folder")) {
                    MenuItem findItem = actionMenuView2.findItem(R.id.open_with);
                    if (findItem != null) {
                        findItem.setVisible(false);
                    }
                }
            }
            if (actionMenuView2 != null) {
                // setOptionalIconsVisible is a MenuBuilder call, which is why the menu is cast to
                // MenuBuilder.
                actionMenuView2.setOptionalIconsVisible(true);
                Iterator it = actionMenuView2.getVisibleItems().iterator();
                Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                while (it.hasNext()) {
                    MenuItem menuItemEntry = (MenuItem) it.next();
                    // Unit 1 is dip; 0 dp converts to 0 px, so each icon is wrapped with 0 px side
                    // insets.
                    int applyDimension = (int) TypedValue.applyDimension(1, 0.0f, getResources().getDisplayMetrics());
                    if (menuItemEntry.getIcon() != null) {
                        menuItemEntry.setIcon(new InsetDrawable(menuItemEntry.getIcon(), applyDimension, 0, applyDimension, 0));
                    }
                }
            }
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.setOnDismissListener(new DispatchingCallback(17, this));
            popupMenu.show();
        }
    }

    /**
     * Returns true when the back press was used here. In order: clear an active selection, else
     * pop one folder level. With only the root entry left it returns false, so the activity
     * handles the press.
     */
    @Override
    public final boolean onBackPressed() {
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null && ezSyncFileListFragment.isSelectionMode()) {
            EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
            if (ezSyncFileListFragment2 != null) {
                ezSyncFileListFragment2.clearSelection();
                return true;
            }
        } else {
            if (getViewModel().getPathStack().size() <= 1) {
                return false;
            }
            getViewModel().getPathStack().pop();
            // The root list's transaction is the first back stack entry and is never popped here,
            // so the search results stay in the container.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
            }
            if (!getViewModel().getPathStack().isEmpty()) {
                final EzSyncFile file = getViewModel().getPathStack().peek();
                // Lists are tagged with their entry's id, so the list for the new top entry is
                // found by that id. If the lookup fails, fileListFragment keeps its old value.
                final Fragment fragment = getChildFragmentManager().findFragmentByTag(file.getId());
                EzSyncFileListFragment ezSyncFileListFragment3;
                if (fragment instanceof EzSyncFileListFragment) {
                    ezSyncFileListFragment3 = (EzSyncFileListFragment) fragment;
                } else {
                    ezSyncFileListFragment3 = null;
                }
                if (ezSyncFileListFragment3 != null) {
                    this.fileListFragment = ezSyncFileListFragment3;
                }
                FragmentActivity activity = getActivity();
                EzSyncSearchActivity ezSyncSearchActivity = null;
                if (activity instanceof EzSyncSearchActivity) {
                    ezSyncSearchActivity = (EzSyncSearchActivity) activity;
                }
                if (ezSyncSearchActivity != null) {
                    // The keyword shows the top entry's name: the folder name, or the search key
                    // once the root is back on top. For example, backing out of folder "docs" to a
                    // search for "cat" restores "cat".
                    ezSyncSearchActivity.setKeyword(file.getName());
                }
                updateMenuVisibility();
                // The restored list may have missed view-setting changes made while a deeper
                // folder was open.
                applyViewSettings();
            }
        }
        return true;
    }

    /**
     * In selection mode a tap toggles the row. Otherwise a folder is opened as a new level, a file
     * opens the full-screen preview, and any other type is ignored.
     */
    @Override
    public final void onItemClick(int i, Object obj) {
        EzSyncSearchActivity ezSyncSearchActivity;
        EzSyncFile file = (EzSyncFile) obj;
        EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
        if (ezSyncFileListFragment != null && ezSyncFileListFragment.isSelectionMode()) {
            EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
            if (ezSyncFileListFragment2 != null) {
                ezSyncFileListFragment2.updateSelection(i);
                return;
            }
            return;
        }
        String type = file.getType();
        if (Intrinsics.areEqual(type, "folder")) {
            // Tapping the folder already on top does nothing, so the same entry is not pushed
            // twice.
            if (Intrinsics.areEqual(file, getViewModel().getPathStack().peek())) {
                return;
            }
            getViewModel().getPathStack().push(file);
            FragmentActivity activity = getActivity();
            if (activity instanceof EzSyncSearchActivity) {
                ezSyncSearchActivity = (EzSyncSearchActivity) activity;
            } else {
                ezSyncSearchActivity = null;
            }
            if (ezSyncSearchActivity != null) {
                ezSyncSearchActivity.setKeyword(file.getName());
            }
            final String id = file.getId();
            // The new level gets no SEARCH_KEY argument and no load-state listener; only the root
            // list has those.
            Bundle bundle = new Bundle();
            bundle.putString("UID", id);
            bundle.putBoolean("IS_RECYCLE_BIN", getViewModel().isBusy);
            final EzSyncFileListFragment newFileList = new EzSyncFileListFragment();
            newFileList.setArguments(bundle);
            newFileList.clickListener = this;
            newFileList.longClickListener = this;
            newFileList.selectionListener = this;
            newFileList.itemMenuClickListener = this;
            newFileList.itemCountChangedListener = this;
            newFileList.selectModeChangedListener = this;
            FragmentManager fragmentManager = getChildFragmentManager();
            BackStackTransition transaction = new BackStackTransition(fragmentManager);
            // The tag and back stack name are both the folder id, the key onBackPressed uses to
            // find this list again.
            transaction.doAddOp(R.id.fragment_container, newFileList, file.getId(), 1);
            transaction.addToBackStack(file.getId());
            transaction.commitInternal(true, true);
            this.fileListFragment = newFileList;
            updateMenuVisibility();
        } else if (Intrinsics.areEqual(type, "file")) {
            EzSyncFileListFragment ezSyncFileListFragment3 = this.fileListFragment;
            // Preview is blocked while the list refreshes, since getCurrentItems may be changing.
            if (ezSyncFileListFragment3 != null && ezSyncFileListFragment3.isRefreshing()) {
                return;
            }
            EzSyncFileListFragment ezSyncFileListFragment4 = this.fileListFragment;
            if (ezSyncFileListFragment4 != null) {
                openFullScreenPreview(ezSyncFileListFragment4.getCurrentItems(), file);
            }
        }
    }

    /**
     * Pushes the stored settings to the top list. Settings getViewMode goes to setSortMode, and
     * the list reloads only when the stored getSortType differs from the list's getTotalCount.
     */
    public final void applyViewSettings() {
        Context context = getContext();
        if (context != null) {
            SettingsHolder.Companion settingsStore = SettingsHolder.Companion;
            int sortMode = settingsStore.getInstance(context).getViewMode();
            EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
            if (ezSyncFileListFragment != null) {
                ezSyncFileListFragment.setSortMode(sortMode);
            }
            int itemCount = settingsStore.getInstance(context).getSortType();
            EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
            boolean z = false;
            if (ezSyncFileListFragment2 != null && itemCount == ezSyncFileListFragment2.getTotalCount()) {
                z = true;
            }
            if (!z) {
                EzSyncFileListFragment ezSyncFileListFragment3 = this.fileListFragment;
                if (ezSyncFileListFragment3 != null) {
                    ezSyncFileListFragment3.loadFiles();
                }
            }
        }
    }

    /**
     * Toolbar items depend on the selection mix. Exactly one folder and no files shows rename
     * without open-with, and exactly one file and no folders shows both. Any other mix, for
     * example 2 files, hides both, and these two are left alone in the recycle bin (isBusy).
     */
    public final void updateSelectionUi() {
        EzSyncSearchActivity ezSyncSearchActivity;
        FragmentActivity activity = getActivity();
        if (activity instanceof EzSyncSearchActivity) {
            ezSyncSearchActivity = (EzSyncSearchActivity) activity;
        } else {
            ezSyncSearchActivity = null;
        }
        if (ezSyncSearchActivity != null) {
            EzSyncFileListFragment ezSyncFileListFragment = this.fileListFragment;
            if (ezSyncFileListFragment != null && !getViewModel().isBusy) {
                int size = ezSyncFileListFragment.getListModel().selectedFolders().size();
                int size2 = ezSyncFileListFragment.getListModel().selectedFiles().size();
                if (size == 1 && size2 <= 0) {
                    ezSyncSearchActivity.setRenameVisible(true);
                    ezSyncSearchActivity.setOpenWithVisible(false);
                } else if (size == 0 && size2 == 1) {
                    ezSyncSearchActivity.setRenameVisible(true);
                    ezSyncSearchActivity.setOpenWithVisible(true);
                } else {
                    ezSyncSearchActivity.setRenameVisible(false);
                    ezSyncSearchActivity.setOpenWithVisible(false);
                }
            }
            // Select-all is shown only while some rows are still unselected.
            EzSyncFileListFragment ezSyncFileListFragment2 = this.fileListFragment;
            boolean allSelected = ezSyncFileListFragment2 != null ? ezSyncFileListFragment2.isAllSelected() : false;
            Menu menu = ezSyncSearchActivity.getBinding().selectToolbar.getMenu();
            if (menu != null) {
                MenuItem findItem = menu.findItem(R.id.select_all);
                if (findItem != null) {
                    findItem.setVisible(!allSelected);
                }
            }
        }
    }
}
