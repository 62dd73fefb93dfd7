/*
 * Runs a local-file search screen as a stack of child LocalFileListFragment lists. onCreateView
 * pushes a "search" LocalFile and adds the first child. A folder click pushes that folder and adds
 * another child. onBackPressed pops both and points listFragment back at the child tagged with the
 * new top path. The StackViewModel stack and the child back stack move together, each child is
 * tagged by its path, and syncCurrentPath copies the top entry's path into the view model after
 * each change. Each child sends its events back here through the listener fields set on it, and
 * the replies go to the list or to the hosting LocalFileSearchActivity's two toolbars, whose
 * entries updateToolbarMenu shows or hides from the current selection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.search.LocalFileSearchActivity;
import com.velveza.aidata.plus.search.BaseSearchActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LocalFileSearchFragment
        extends LocalFileFragment
        implements MenuClickListener, ItemClickListener, IndexedPredicate,
        ItemSelectListener, ItemMenuListener, SelectionCountListener, ToolbarModeListener {
    /**
     * Set in onCreateView; its root layout is the view the fragment returns, and a read while it
     * is still null throws the uninitialized-property error.
     */
    public SearchResultBinding mBinding;
    /**
     * Assigned by createViewModel; each use here checks it first and throws the
     * uninitialized-property error if it is still null. Its stack holds one LocalFile per opened
     * child list, with the search pseudo-entry at the bottom.
     */
    public StackViewModel mViewModel;
    /**
     * The child list that currently receives the calls. It stays null when onCreateView finds no
     * SEARCH_KEY argument, which is why each use is null-checked and skipped. onItemClick and
     * onBackPressed move it to the newly shown child.
     */
    public LocalFileListFragment listFragment;

    /**
     * ViewModelProvider(this) scopes the instance to this fragment, so the same stack comes back
     * after a configuration change instead of a new one.
     */
    @Override
    public final FileListViewModel createViewModel() {
        // The search keeps its folder stack in its own view model (one per fragment); it is also
        // kept in mViewModel for the stack operations below.
        return this.mViewModel = new ViewModelProvider(this).get(StackViewModel.class);
    }

    /**
     * Leaves selection on the current child and then reloads it; both steps are skipped when there
     * is no child.
     */
    @Override
    public final void onSelectionEnd() {
        LocalFileListFragment host = listFragment;
        if (host != null) {
            host.exitSelection();
        }
        LocalFileListFragment host2 = listFragment;
        if (host2 != null) {
            host2.reload();
        }
    }

    /**
     * Only ends selection on the current child; the list is not reloaded here.
     */
    @Override
    public final void onFileOpened() {
        LocalFileListFragment host = listFragment;
        if (host != null) {
            host.exitSelection();
        }
    }

    /** A rename went through (LocalFileFragment's hook): the results are listed again. */
    @Override
    public final void onItemClick(LocalFile file) {
        LocalFileListFragment fragment = listFragment;
        if (fragment != null) {
            fragment.exitSelection();
        }
        // Calls reloadAll rather than the reload that onSelectionEnd uses.
        LocalFileListFragment host = listFragment;
        if (host != null) {
            host.reloadAll();
        }
    }

    /**
     * Picks one reaction by priority. A non-empty byName reloads everything; otherwise a non-empty
     * selected reloads the current child; otherwise the position is scrolled into view and, if
     * loginRequired, the activity finishes with a login redirect. For example, byName=[a] with
     * selected=[b] only triggers reloadAll. With both lists empty, position 7 and loginRequired
     * false, row 7 is scrolled to if it is off screen. If the child is null in either of the first
     * two branches, nothing happens and the third branch is not tried.
     */
    @Override
    public final void onBatchResult(int position, ArrayList selected,
                                    ArrayList byName, boolean loginRequired) {
        if (byName != null && !byName.isEmpty()) {
            LocalFileListFragment host = listFragment;
            if (host != null) {
                host.reloadAll();
                return;
            }
        } else if (selected != null && !selected.isEmpty()) {
            LocalFileListFragment host = listFragment;
            if (host != null) {
                host.reload();
                return;
            }
        } else {
            // A negative position means there is no row to show; a row already visible is not
            // scrolled, so the list does not jump.
            if (position >= 0) {
                LocalFileListFragment host = listFragment;
                if (host != null && !host.isPositionVisible(position)) {
                    LocalFileListFragment host2 = listFragment;
                    if (host2 != null) {
                        host2.scrollToPosition(position);
                    }
                }
            }
            if (loginRequired) {
                // -1 is Activity.RESULT_OK; the REDIRECT_LOGIN_PAGE extra reaches the activity's
                // caller when finish() runs.
                Intent intent = new Intent();
                intent.putExtra("REDIRECT_LOGIN_PAGE", true);
                Activity activity = getActivity();
                if (activity != null) {
                    activity.setResult(-1, intent);
                }
                Activity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
            }
        }
    }

    /**
     * Same scroll rule as the last branch of onBatchResult: negative positions are ignored and a
     * visible row is left where it is.
     */
    @Override
    public final void onActionSelected(int position) {
        if (position >= 0) {
            LocalFileListFragment host = listFragment;
            if (host != null && !host.isPositionVisible(position)) {
                LocalFileListFragment host2 = listFragment;
                if (host2 != null) {
                    host2.scrollToPosition(position);
                }
            }
        }
    }

    /**
     * Only ends selection on the current child; nothing is selected here.
     */
    @Override
    public final void onSelectAll() {
        LocalFileListFragment host = listFragment;
        if (host != null) {
            host.exitSelection();
        }
    }

    /**
     * Asks the current child to refresh; selection state is not touched here.
     */
    @Override
    public final void onClearSelection() {
        LocalFileListFragment host = listFragment;
        if (host != null) {
            host.refresh();
        }
    }

    /**
     * Shows a snackbar whose text depends on the count, then ends selection. An empty list gives
     * msg_uploaded, exactly one file gives msg_add_task with "1", and three files give
     * msg_add_tasks with "3". The snackbar is skipped when there is no activity, but selection
     * still ends.
     */
    @Override
    public final void onFilesChanged(List files) {
        Intrinsics.checkNotNullParameter(files, "list");
        FragmentActivity a = getActivity();
        if (a != null) {
            String message;
            if (files.isEmpty()) {
                message = getString(R.string.msg_uploaded);
            } else if (files.size() <= 1) {
                message = getString(R.string.msg_add_task, String.valueOf(files.size()));
            } else {
                message = getString(R.string.msg_add_tasks, String.valueOf(files.size()));
            }
            Intrinsics.checkNotNull(message);
            FileUtils.Companion.showSnackbar(a, message);
        }
        LocalFileListFragment host = listFragment;
        if (host != null) {
            host.exitSelection();
        }
    }

    // first selected file, or null when there is no list fragment or selection list
    public final LocalFile getFirstSelectedFile() {
        LocalFileListFragment host = listFragment;
        if (host != null) {
            List selected = host.getSelectedFiles();
            if (selected != null) {
                return (LocalFile) selected.get(0);
            }
        }
        return null;
    }

    // refreshes the toolbar menus and stores the path on top of the stack
    public final void syncCurrentPath() {
        updateToolbarMenu();
        StackViewModel vm = mViewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // peek needs a non-empty stack. onCreateView and onItemClick push just before calling
        // this, and onBackPressed calls it only after checking that the stack is not empty.
        vm.setCurrentPath(((LocalFile) vm.getStack().peek()).getPath());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle arguments) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, arguments);
        mBinding = SearchResultBinding.inflate(inflater, container);
        BaseBundle args = getArguments();
        String path;
        // A missing bundle or PATH value falls back to the empty string, which becomes the path,
        // tag and back-stack name of the first child.
        if (args == null || (path = args.getString("PATH")) == null) {
            path = "";
        }
        BaseBundle args2 = getArguments();
        if (args2 != null) {
            String searchKey = args2.getString("SEARCH_KEY");
            // Without a SEARCH_KEY no child is added, listFragment stays null and only the
            // inflated layout is shown.
            if (searchKey != null) {
                StackViewModel vm = mViewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                Bundle bundle = new Bundle();
                bundle.putString("PATH", path);
                bundle.putString("SEARCH_KEY", searchKey);
                LocalFileListFragment fragment = new LocalFileListFragment();
                fragment.setArguments(bundle);
                // All six listener slots point at this fragment, so the child's events come back
                // to the matching methods here.
                fragment.clickListener = this;
                fragment.longClickListener = this;
                fragment.selectListener = this;
                fragment.menuListener = this;
                fragment.countListener = this;
                fragment.modeListener = this;
                // The bottom stack entry is a pseudo-entry: the search path, named by the search
                // key and typed "search". onBackPressed later restores the search text from this
                // name.
                LocalFile file = new LocalFile(path);
                file.setName(searchKey);
                file.setType("search");
                StackViewModel vm2 = mViewModel;
                if (vm2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                vm2.getStack().push(file);
                // The path is both the tag and the back-stack name, which lets onBackPressed find
                // this child again with findFragmentByTag(path). commitAllowingStateLoss lets the
                // commit go through even after state has been saved.
                getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, path).addToBackStack(path).commitAllowingStateLoss();
                listFragment = fragment;
                // Called after listFragment is set, so the toolbar menus read the new child.
                syncCurrentPath();
            }
        }
        SearchResultBinding b = mBinding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ConstraintLayout layout = b.root;
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }

    // applies the stored view mode and refreshes when the stored sort type differs
    public final void applySortSettings() {
        Context context = getContext();
        if (context != null) {
            // The value read is getViewMode(), and it is passed straight to the child's
            // setViewMode.
            int sortOrder = SettingsHolder.Companion.getInstance(context).getViewMode();
            LocalFileListFragment host = listFragment;
            if (host != null) {
                host.setViewMode(sortOrder);
            }
            int currentSort = SettingsHolder.Companion.getInstance(context).getSortType();
            LocalFileListFragment host2 = listFragment;
            // A refresh happens only when the stored sort type differs from the child's, for
            // example stored 2 against child 1. A missing child also enters this branch, but the
            // null check below then does nothing.
            if (host2 == null || currentSort != host2.getSortType()) {
                LocalFileListFragment host3 = listFragment;
                if (host3 != null) {
                    host3.refresh();
                }
            }
        }
    }

    // updates toolbar menu based on view mode and selection state
    public final void updateToolbarMenu() {
        FragmentActivity activity = getActivity();
        BaseSearchActivity baseSearchActivity = null;
        if (activity instanceof LocalFileSearchActivity) {
            baseSearchActivity = (LocalFileSearchActivity) activity;
        }
        if (baseSearchActivity != null) {
            LocalFileListFragment host = listFragment;
            // With no child this is false, which gives the grid icon; isSelectionMode true gives
            // the list icon. The select toolbar below repeats the choice with the white icon
            // variants.
            boolean selectionModeActive = host != null && host.isSelectionMode();
            int menuIcon = R.drawable.ic_menu_mode_grid;
            if (selectionModeActive) {
                menuIcon = R.drawable.ic_menu_mode_list;
            }
            Toolbar toolbar = baseSearchActivity.getBinding().normalToolbar;
            Menu menu = toolbar.getMenu();
            MenuItem item;
            if (menu != null) {
                item = menu.findItem(R.id.mode);
                if (item != null) {
                    item.setIcon(menuIcon);
                }
            }
            LocalFileListFragment host2 = listFragment;
            int menuIconWhite = R.drawable.ic_menu_mode_grid_white;
            if (host2 != null && host2.isSelectionMode()) {
                menuIconWhite = R.drawable.ic_menu_mode_list_white;
            }
            Toolbar toolbar2 = baseSearchActivity.getBinding().selectToolbar;
            Menu menu2 = toolbar2.getMenu();
            if (menu2 != null) {
                item = menu2.findItem(R.id.mode);
                if (item != null) {
                    item.setIcon(menuIconWhite);
                }
            }
            LocalFileListFragment host3 = listFragment;
            boolean allSelected = false;
            if (host3 != null) {
                allSelected = host3.isAllSelected();
            }
            // select_all is shown while at least one item is unselected, and also when there is no
            // child.
            boolean hasNonSelected = true ^ allSelected;
            Toolbar toolbar3 = baseSearchActivity.getBinding().selectToolbar;
            Menu menu3 = toolbar3.getMenu();
            if (menu3 != null) {
                item = menu3.findItem(R.id.select_all);
                if (item != null) {
                    item.setVisible(hasNonSelected);
                }
            }
            LocalFileListFragment host4 = listFragment;
            if (host4 != null) {
                List selectedFiles = host4.getSelectedFiles();
                // With no selection list, the share, open_with, rename, information and more
                // entries keep the visibility they already had.
                if (selectedFiles != null) {
                    // dirs = filter(selected, LocalFile::isDirectory)
                    ArrayList dirs = new ArrayList();
                    Iterator it = selectedFiles.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((LocalFile) next).isDirectory()) {
                            dirs.add(next);
                        }
                    }
                    // files = filter(selected, LocalFile::isFile)
                    ArrayList files = new ArrayList();
                    Iterator it2 = selectedFiles.iterator();
                    while (it2.hasNext()) {
                        Object next = it2.next();
                        if (((LocalFile) next).isFile()) {
                            files.add(next);
                        }
                    }
                    // One selected file shows share, open_with, rename and information; two files
                    // show share only. A file plus a folder hides share and open_with, and one
                    // folder alone shows rename and information. Entries that are neither file nor
                    // directory count toward the size checks but fall into neither list.
                    boolean shareVisible = dirs.isEmpty() && !files.isEmpty();
                    boolean singleFileVisible = dirs.isEmpty() && files.size() == 1;
                    boolean renameVisible = selectedFiles.size() == 1;
                    boolean infoVisible = selectedFiles.size() == 1;
                    // more stays visible while something is left to select or a single-item action
                    // applies; for example, two files with everything selected hide it.
                    boolean moreVisible = hasNonSelected || singleFileVisible || infoVisible;

                    Toolbar toolbar4 = baseSearchActivity.getBinding().selectToolbar;
                    Menu menuShare = toolbar4.getMenu();
                    if (menuShare != null) {
                        MenuItem shareItem = menuShare.findItem(R.id.share);
                        if (shareItem != null) shareItem.setVisible(shareVisible);
                    }
                    Toolbar toolbar5 = baseSearchActivity.getBinding().selectToolbar;
                    Menu menuOpenWith = toolbar5.getMenu();
                    if (menuOpenWith != null) {
                        MenuItem openWithItem = menuOpenWith.findItem(R.id.open_with);
                        if (openWithItem != null) openWithItem.setVisible(singleFileVisible);
                    }
                    Toolbar toolbar6 = baseSearchActivity.getBinding().selectToolbar;
                    Menu menuRename = toolbar6.getMenu();
                    if (menuRename != null) {
                        MenuItem renameItem = menuRename.findItem(R.id.rename);
                        if (renameItem != null) renameItem.setVisible(renameVisible);
                    }
                    Toolbar toolbar7 = baseSearchActivity.getBinding().selectToolbar;
                    Menu menuInfo = toolbar7.getMenu();
                    if (menuInfo != null) {
                        MenuItem infoItem = menuInfo.findItem(R.id.information);
                        if (infoItem != null) infoItem.setVisible(infoVisible);
                    }
                    Toolbar toolbar8 = baseSearchActivity.getBinding().selectToolbar;
                    Menu menuMore = toolbar8.getMenu();
                    if (menuMore != null) {
                        MenuItem moreItem = menuMore.findItem(R.id.more);
                        if (moreItem != null) moreItem.setVisible(moreVisible);
                    }
                }
            }
        }
    }

    @Override
    public final void onSelectionCountChanged(int selectedCount) {
        // The count argument is not used; the menu is recomputed from the child's own selection.
        updateToolbarMenu();
    }

    /**
     * Brings the activity's action mode in line with visibleMode. A value of 0 turns it off if it
     * is on, and 1 turns it on if it is off. Any other value, or a state that already matches,
     * changes nothing.
     */
    @Override
    public final void onNavigationModeChanged(int visibleMode) {
        FragmentActivity activity = getActivity();
        BaseSearchActivity baseSearchActivity = null;
        if (activity instanceof LocalFileSearchActivity) {
            baseSearchActivity = (LocalFileSearchActivity) activity;
        }
        if (baseSearchActivity != null
                && (visibleMode == 0 && baseSearchActivity.isActionMode()
                || visibleMode == 1 && !baseSearchActivity.isActionMode())) {
            baseSearchActivity.toggleActionMode();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the settings in case they changed while another screen was in front.
        applySortSettings();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // A null item, or an id not matched below, falls through to return false. The only true
        // result comes from the information branch when nothing could be opened.
        Integer itemId = item != null ? item.getItemId() : null;
        if (itemId == null || itemId != R.id.mode) {
            if (itemId == null || itemId != R.id.select) {
                if (itemId == null || itemId != R.id.select_all) {
                    if (itemId != null && itemId == R.id.sort_by) {
                        // The sheet starts from the stored sort type and is shown with the sort
                        // title as its fragment tag; its listener is given the sheet and this
                        // fragment.
                        SortOptionsSheet dialog = new SortOptionsSheet(SettingsHolder.Companion.getInstance(requireContext()).getSortType(), true);
                        dialog.setListener(new ResourceHolder2(5, dialog, this));
                        dialog.show(getChildFragmentManager(), getString(R.string.title_sort_by));
                        return false;
                    }
                    if (itemId == null || itemId != R.id.share) {
                        if (itemId == null || itemId != R.id.upload) {
                            if (itemId == null || itemId != R.id.delete) {
                                if (itemId == null || itemId != R.id.rename) {
                                    if (itemId == null || itemId != R.id.open_with) {
                                        if (itemId != null && itemId == R.id.information) {
                                            LocalFileListFragment host = listFragment;
                                            if (host != null) {
                                                // The information screen gets the listed entries
                                                // that are a directory or a file, together with the
                                                // first selected file.
                                                Iterable allFiles = host.getFiles();
                                                ArrayList filtered = new ArrayList();
                                                for (Object elem : allFiles) {
                                                    LocalFile f = (LocalFile) elem;
                                                    if (f.isDirectory() || f.isFile()) {
                                                        filtered.add(elem);
                                                    }
                                                }
                                                LocalFile first = getFirstSelectedFile();
                                                if (first != null) {
                                                    openInformation(filtered, first);
                                                    return false;
                                                }
                                            }
                                            return true;
                                        }
                                    } else {
                                        LocalFile first = getFirstSelectedFile();
                                        if (first != null) {
                                            openFile(first);
                                            return false;
                                        }
                                    }
                                } else {
                                    LocalFile first = getFirstSelectedFile();
                                    if (first != null) {
                                        showRenameDialog(first);
                                        return false;
                                    }
                                }
                            } else {
                                LocalFileListFragment host = listFragment;
                                if (host != null) {
                                    ArrayList selected = host.getSelectedFiles();
                                    if (selected != null) {
                                        confirmDelete(selected);
                                        return false;
                                    }
                                }
                            }
                        } else {
                            LocalFileListFragment host = listFragment;
                            if (host != null) {
                                ArrayList selected = host.getSelectedFiles();
                                if (selected != null) {
                                    UploadCallback action = new UploadCallback(this, 5);
                                    // The selected files and the upload callback are handed to
                                    // runWithPermission inside a ContinuationAction instead of
                                    // being started directly.
                                    runWithPermission(new ContinuationAction(this, selected, action));
                                    return false;
                                }
                            }
                        }
                    } else {
                        LocalFileListFragment host = listFragment;
                        if (host != null) {
                            ArrayList selected = host.getSelectedFiles();
                            if (selected != null) {
                                showShareOptions(selected);
                                return false;
                            }
                        }
                    }
                } else {
                    // select_all: select every file and show the count
                    LocalFileListFragment host = listFragment;
                    // Does nothing on an empty list. Otherwise every item is selected, the select
                    // toolbar title becomes the new count and the menus are recomputed.
                    if (host != null && !host.getFiles().isEmpty()) {
                        LocalFileListFragment host2 = listFragment;
                        if (host2 != null) {
                            host2.selectAll();
                        }
                        FragmentActivity activity = getActivity();
                        BaseSearchActivity act = null;
                        if (activity instanceof LocalFileSearchActivity) {
                            act = (LocalFileSearchActivity) activity;
                        }
                        if (act != null) {
                            LocalFileListFragment host3 = listFragment;
                            int count = host3 != null ? host3.getSelectedCount() : 0;
                            Toolbar toolbar = act.getBinding().selectToolbar;
                            toolbar.setTitle(String.valueOf(count));
                        }
                        updateToolbarMenu();
                        return false;
                    }
                }
            } else {
                // select: select the focused file if it is still listed
                LocalFileListFragment host = listFragment;
                if (host != null) {
                    // The adapter's last clicked file is toggled only while the current list still
                    // contains it, at the index found by indexOf; a file no longer listed is
                    // ignored.
                    LocalFile latest = host.getAdapter().lastClickedFile;
                    if (latest != null) {
                        FileSelectionAdapter adapter = host.getAdapter();
                        List items = adapter.getCurrentList();
                        if (items.contains(latest)) {
                            int index = items.indexOf(latest);
                            adapter.toggleSelection(index, latest);
                            return false;
                        }
                    }
                }
            }
        } else {
            // mode: toggle between the two view modes
            LocalFileListFragment host = listFragment;
            // isSelectionMode true switches the child to view mode 0, otherwise to 1;
            // updateToolbarMenu uses the same flag to pick the mode icon.
            if (host != null && host.isSelectionMode()) {
                LocalFileListFragment host2 = listFragment;
                if (host2 != null) {
                    host2.setViewMode(0);
                    return false;
                }
            } else {
                LocalFileListFragment host2 = listFragment;
                if (host2 != null) {
                    host2.setViewMode(1);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Entries that are neither a directory nor a file are rejected and left unselected. Any other
     * entry is toggled at index and accepted, even when there is no child to toggle.
     */
    @Override
    public final boolean accept(int index, Object item) {
        LocalFile file = (LocalFile) item;
        if (!file.isDirectory() && !file.isFile()) {
            return false;
        }
        LocalFileListFragment host = listFragment;
        if (host != null) {
            host.toggleSelection(index);
        }
        return true;
    }

    /**
     * The select toolbar title shows the child's selected count, and then the menus follow it.
     * Nothing happens outside LocalFileSearchActivity or without a child.
     */
    @Override
    public final void onItemSelected(Object item) {
        Intrinsics.checkNotNullParameter((LocalFile) item, "file");
        FragmentActivity activity = getActivity();
        BaseSearchActivity baseSearchActivity = null;
        if (activity instanceof LocalFileSearchActivity) {
            baseSearchActivity = (LocalFileSearchActivity) activity;
        }
        if (baseSearchActivity != null) {
            LocalFileListFragment host = listFragment;
            if (host != null) {
                int count = host.getSelectedCount();
                Toolbar toolbar = baseSearchActivity.getBinding().selectToolbar;
                toolbar.setTitle(String.valueOf(count));
                updateToolbarMenu();
            }
        }
    }

    @Override
    public final void onItemMenuClick(View v, Object item) {
        LocalFile file = (LocalFile) item;
        // This fragment is passed both as the host and as the listener that receives the chosen
        // action.
        LocalFileFragment.showFileMenu(this, v, file, this);
    }

    /**
     * Back is handled in steps. An active selection is only ended. A stack with one entry returns
     * false so the activity handles back itself. Otherwise the top stack entry is popped, and the
     * top child back-stack entry too if more than one exists. listFragment then moves to the child
     * tagged with the new top path, the search text becomes that entry's name, and the path and
     * settings are reapplied. For example, with stack [search, A], back pops A and returns to the
     * child tagged with the search path, showing the search key again.
     */
    @Override
    public final boolean onBackPressed() {
        LocalFileListFragment host = listFragment;
        if (host != null && host.isSelecting()) {
            LocalFileListFragment host2 = listFragment;
            if (host2 != null) {
                host2.exitSelection();
                return true;
            }
        } else {
            StackViewModel vm = mViewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            if (vm.getStack().size() <= 1) {
                return false;
            }
            StackViewModel vm2 = mViewModel;
            if (vm2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            vm2.getStack().pop();
            // At least one child back-stack entry is kept, matching the bottom stack entry, which
            // this method never pops.
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                getChildFragmentManager().popBackStack();
            }
            StackViewModel vm3 = mViewModel;
            if (vm3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            if (!vm3.getStack().isEmpty()) {
                StackViewModel vm4 = mViewModel;
                if (vm4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                LocalFile file = (LocalFile) vm4.getStack().peek();
                Fragment fragmentResultListener = getChildFragmentManager().findFragmentByTag(file.getPath());
                LocalFileListFragment fragment = fragmentResultListener instanceof LocalFileListFragment
                        ? (LocalFileListFragment) fragmentResultListener : null;
                // If no child carries that tag, listFragment keeps pointing at the previous child.
                if (fragment != null) {
                    listFragment = fragment;
                }
                FragmentActivity activity = getActivity();
                LocalFileSearchActivity search = null;
                if (activity instanceof LocalFileSearchActivity) {
                    search = (LocalFileSearchActivity) activity;
                }
                if (search != null) {
                    search.setSearchText(file.getName());
                }
                syncCurrentPath();
                applySortSettings();
                return true;
            }
        }
        return true;
    }

    /**
     * Only the "folder" and "file" types react; any other type is ignored. During selection, both
     * types toggle the row at position instead.
     */
    @Override
    public final void onItemClick(int position, Object item) {
        LocalFile file = (LocalFile) item;
        String type = file.getType();
        Object topOfStack;
        if (Intrinsics.areEqual(type, "folder")) {
            LocalFileListFragment host = listFragment;
            if (host != null && host.isSelecting()) {
                LocalFileListFragment host2 = listFragment;
                if (host2 != null) {
                    host2.toggleSelection(position);
                    return;
                }
            } else {
                StackViewModel vm = mViewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                topOfStack = vm.getStack().peek();
                // Clicking the folder already on top does nothing, so the same folder is not
                // stacked twice; the check uses LocalFile.equals.
                if (!file.equals(topOfStack)) {
                    StackViewModel vm2 = mViewModel;
                    if (vm2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                    LocalFileSearchActivity activity = null;
                    vm2.getStack().push(file);
                    FragmentActivity act = getActivity();
                    if (act instanceof LocalFileSearchActivity) {
                        activity = (LocalFileSearchActivity) act;
                    }
                    if (activity != null) {
                        activity.setSearchText(file.getName());
                    }
                    // The folder's child gets only PATH, without SEARCH_KEY, and is tagged and
                    // back-stacked under the folder path for onBackPressed.
                    Bundle bundle = new Bundle();
                    bundle.putString("PATH", file.getPath());
                    LocalFileListFragment fragment = new LocalFileListFragment();
                    fragment.setArguments(bundle);
                    fragment.clickListener = this;
                    fragment.longClickListener = this;
                    fragment.selectListener = this;
                    fragment.menuListener = this;
                    fragment.countListener = this;
                    fragment.modeListener = this;
                    getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, file.getPath()).addToBackStack(file.getPath()).commitAllowingStateLoss();
                    listFragment = fragment;
                    syncCurrentPath();
                }
            }
        } else if (Intrinsics.areEqual(type, "file")) {
            LocalFileListFragment host = listFragment;
            if (host != null && host.isSelecting()) {
                LocalFileListFragment host2 = listFragment;
                if (host2 != null) {
                    host2.toggleSelection(position);
                    return;
                }
            } else {
                LocalFileListFragment host3 = listFragment;
                if (host3 != null) {
                    // Outside selection, a file opens full screen together with all files listed
                    // by the current child.
                    openFullscreen(host3.getFiles(), file);
                }
            }
        }
    }

}
