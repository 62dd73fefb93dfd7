/*
 * Shows a paged grid of EzSyncFile entries with swipe-to-refresh and multi-selection. onCreateView
 * copies the UID, IS_RECYCLE_BIN and SEARCH_KEY arguments into the view model, wires the lazily
 * built adapter from getListModel with a load-state footer, divider and scroll listener, then
 * calls loadFiles. Selection lives in the adapter as folder and file maps keyed by id, a single
 * selectedFile, a select mode and a view mode, and the selection methods here read and change that
 * state. Only the newest load job is kept. Methods that reach the binding or view model throw if
 * onCreateView has not set them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class EzSyncFileListFragment extends BaseListFragment<EzSyncFile> {
    public EzSyncFileListBinding binding;
    public EzSyncFileListViewModel viewModel;
    /**
     * Adapter that holds the list items and all selection state. It is built on first use by
     * FileListInitializer variant 0 and kept for the fragment's lifetime, so it outlives recreated
     * views.
     */
    public final Lazy listModelDelegate = Lazies.lazy(new FileListInitializer(this, 0));
    /**
     * Item decoration built lazily by FileListInitializer variant 1; onCreateView sets its color
     * before attaching it.
     */
    public final Lazy dividerDelegate = Lazies.lazy(new FileListInitializer(this, 1));
    public GridLayoutManager layoutManager;
    public FileMenuClickListener itemMenuClickListener;
    public SelectModeListener selectModeChangedListener;
    public ListScrollListener scrollListener;
    public LoadStateListener loadStateListener;
    public ItemCountChangedListener itemCountChangedListener;
    /**
     * The running load coroutine, kept so that the next load can cancel it first.
     */
    public LaunchedCoroutineJob loadJob;
    /**
     * Set on the first onCreateView so the adapter observers are registered once. The adapter
     * outlives the view, so registering on each new view would stack duplicate callbacks.
     */
    private boolean modelListenersAdded;

    /**
     * Rebuilds the grid layout manager for the current screen width; without a context nothing
     * changes and the old manager stays.
     */
    public final void updateGridSpan() {
        Context context = getContext();
        if (context != null) {
            int dpToPx = (int) UrlBuilder.dp(context, 1, 174.0f);
            // The column count is the width divided by the target cell width, plus 0.3, truncated,
            // so an extra column appears only when the fraction is at least 0.7. With a 480 px
            // cell: 1440 px gives 3.0 + 0.3 → 3, 1300 px gives 2.71 + 0.3 → 3, and 1200 px gives
            // 2.5 + 0.3 → 2.
            int i = (int) ((double) context.getResources().getDisplayMetrics().widthPixels / dpToPx + 0.3);
            // Never fewer than two columns, even on narrow screens.
            if (i < 2) {
                i = 2;
            }
            // A new manager and span lookup are made on each call, so the lookup always gets the
            // current column count.
            this.layoutManager = new GridLayoutManager(context, i);
            this.layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(i, 1, this));
            EzSyncFileListBinding shareFolderListBinding = this.binding;
            if (shareFolderListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            shareFolderListBinding.recyclerView.setLayoutManager(this.layoutManager);
        }
    }

    /**
     * Reads the count from the view model. onCreateView leaves the view model unset when there is
     * no activity, and then this throws.
     */
    public final int getTotalCount() {
        EzSyncFileListViewModel fileListViewModel = this.viewModel;
        if (fileListViewModel != null) {
            return fileListViewModel.totalCount;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }

    /**
     * Counts the selected folders plus the selected files, not the items in the list.
     */
    public final int getListSize() {
        FileListAdapter listModel = getListModel();
        return listModel.selectedFolders().size() + listModel.selectedFiles().size();
    }

    /**
     * In select mode, returns the selected folders followed by the selected files. Otherwise
     * returns a list holding only the adapter's selectedFile, or an empty list when there is none.
     */
    public final ArrayList getSelectedItems() {
        FileListAdapter listModel = getListModel();
        if (listModel.isSelectMode()) {
            FileListAdapter listModel2 = getListModel();
            ArrayList arrayList = new ArrayList(listModel2.selectedFolders().values());
            arrayList.addAll(listModel2.selectedFiles().values());
            return new ArrayList(arrayList);
        }
        ArrayList arrayList2 = new ArrayList();
        EzSyncFile currentFile = getListModel().selectedFile;
        if (currentFile != null) {
            arrayList2.add(currentFile);
        }
        return arrayList2;
    }

    /**
     * Negative positions are never visible. Both bounds are inclusive, and without a layout
     * manager both are -1, so no position from 0 upward counts as visible.
     */
    public final boolean isPositionVisible(int i) {
        int i2;
        int i3 = -1;
        if (i < 0) {
            return false;
        }
        GridLayoutManager gridLayoutManager = this.layoutManager;
        int firstPosition = gridLayoutManager != null ? gridLayoutManager.findFirstVisibleItemPosition() : -1;
        GridLayoutManager gridLayoutManager2 = this.layoutManager;
        if (gridLayoutManager2 != null) {
            i3 = gridLayoutManager2.findLastVisibleItemPosition();
        }
        if (firstPosition <= i && i <= i3) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        if (i2 != 0) {
            return true;
        }
        return false;
    }

    /**
     * View mode 1 counts as search mode, and setSortMode checks the same value.
     */
    public final boolean isInSearchMode() {
        if (getListModel().viewMode == 1) {
            return true;
        }
        return false;
    }

    public final boolean isRefreshing() {
        EzSyncFileListBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding != null) {
            return shareFolderListBinding.swipeRefresh.isRefreshing();
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    /**
     * Only entries typed folder or file are counted, so other entries such as the recycle bin
     * never prevent a match. An empty list with nothing selected counts as all selected (0 == 0).
     */
    public final boolean isAllSelected() {
        FileListAdapter listModel = getListModel();
        ArrayList items = (ArrayList) listModel.snapshot().getItems();
        ArrayList arrayList = new ArrayList();
        for (Object obj : items) {
            EzSyncFile ezSyncFile = (EzSyncFile) obj;
            if (Intrinsics.areEqual(ezSyncFile.getType(), "folder") || Intrinsics.areEqual(ezSyncFile.getType(), "file")) {
                arrayList.add(obj);
            }
        }
        return arrayList.size() == listModel.selectedFolders().size() + listModel.selectedFiles().size();
    }

    @Override
    public final boolean isSelectionMode() {
        return getListModel().isSelectMode();
    }

    /**
     * Cancels a still-active load before launching LoadFilesTask variant 0, so only the newest
     * load job is kept.
     */
    public final void loadFiles() {
        CoroutineJob coroutineJob = this.loadJob;
        if (coroutineJob != null && coroutineJob.isActive()) {
            coroutineJob.cancel(null);
        }
        this.loadJob = CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(getViewLifecycleOwner()), null, null, new LoadFilesTask(this, null, 0), 3);
    }

    /**
     * Same as loadFiles, but launches LoadFilesTask variant 1.
     */
    @Override
    public final void refreshAll() {
        CoroutineJob coroutineJob = this.loadJob;
        if (coroutineJob != null && coroutineJob.isActive()) {
            coroutineJob.cancel(null);
        }
        this.loadJob = CoroutineBuildersKt.launch(CoroutineScopes.lifecycleScope(getViewLifecycleOwner()), null, null, new LoadFilesTask(this, null, 1), 3);
    }

    @Override
    public final void scrollToPosition(int i) {
        // Out-of-range positions are ignored, which covers every position when the list is empty.
        if (i < 0 || i >= getListModel().getItemCount()) {
            return;
        }
        EzSyncFileListBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding != null) {
            // Posted so that the scroll runs on a later pass of the main thread, after the layout
            // manager just set by updateGridSpan is in place.
            shareFolderListBinding.recyclerView.post(new ScrollRunnable(i, 2, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Adds each folder and file in the current snapshot to the selection and skips ids that are
     * already present. Does nothing while a refresh is running.
     */
    public final void selectAll() {
        if (isRefreshing()) {
            return;
        }
        FileListAdapter listModel = getListModel();
        ArrayList items = (ArrayList) listModel.snapshot().getItems();
        for (Object obj : items) {
            EzSyncFile ezSyncFile = (EzSyncFile) obj;
            String type = ezSyncFile.getType();
            if (Intrinsics.areEqual(type, "folder")) {
                if (!listModel.selectedFolders().containsKey(ezSyncFile.getId())) {
                    listModel.selectedFolders().put(ezSyncFile.getId(), ezSyncFile);
                }
            } else if (Intrinsics.areEqual(type, "file")) {
                if (!listModel.selectedFiles().containsKey(ezSyncFile.getId())) {
                    listModel.selectedFiles().put(ezSyncFile.getId(), ezSyncFile);
                }
            }
        }
        // From mode 0, select mode is entered through setSelectMode. If selection is already on,
        // the adapter is only redrawn to show the new checks.
        if (listModel.selectMode == 0) {
            listModel.setSelectMode(1);
        } else {
            listModel.notifyDataSetChanged();
        }
    }

    @Override
    public final void updateSelection(int i) {
        EzSyncFile ezSyncFile;
        FileListAdapter listModel = getListModel();
        // Toggles the item at i. Out-of-range positions, positions whose peek returns null and
        // recycleBin entries are ignored.
        if (i < 0 || i >= listModel.getItemCount() || (ezSyncFile = (EzSyncFile) listModel.peek(i)) == null || Intrinsics.areEqual(ezSyncFile.getType(), "recycleBin")) {
            return;
        }
        listModel.toggleSelection(i, ezSyncFile);
    }

    /**
     * Applies and saves view mode i. A switch to 0 happens only from mode 1, and a switch to 1
     * only from another mode; other values are always applied. Example: in mode 1, i = 0 is
     * applied; in mode 2, i = 0 returns early.
     */
    public final void setSortMode(int i) {
        if (i == 0 && getListModel().viewMode != 1) {
            return;
        }
        if (i == 1 && getListModel().viewMode == 1) {
            return;
        }
        getListModel().setViewMode(i);
        Context context = getContext();
        // Saved to settings only while attached to a context; onCreateView reads the value back
        // from there.
        if (context != null) {
            SettingsHolder.Companion.getInstance(context).setViewMode(i);
        }
    }

    @Override
    public final void clearSelection() {
        if (getListModel().isSelectMode()) {
            getListModel().setSelectMode(0);
        }
    }

    /**
     * Enters the selection mode with nothing selected yet (the host's select menu item).
     */
    public final void startSelectMode() {
        if (!getListModel().isSelectMode()) {
            getListModel().setSelectMode(1);
        }
    }

    public final FileListAdapter getListModel() {
        return (FileListAdapter) this.listModelDelegate.getValue();
    }

    /**
     * Toggles the selection of the adapter's selectedFile at its index in the snapshot. Skipped
     * while refreshing, when there is no selected file, for a recycleBin entry, and when the file
     * is no longer in the snapshot (index -1).
     */
    public final void reselectCurrentFile() {
        if (isRefreshing()) {
            return;
        }
        EzSyncFile ezSyncFile = getListModel().selectedFile;
        if (ezSyncFile != null) {
            FileListAdapter listModel = getListModel();
            if (Intrinsics.areEqual(ezSyncFile.getType(), "recycleBin")) {
                return;
            }
            int indexOf = listModel.snapshot().indexOf(ezSyncFile);
            if (indexOf >= 0 && indexOf <= listModel.getItemCount()) {
                listModel.toggleSelection(indexOf, ezSyncFile);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = EzSyncFileListBinding.inflate(inflater, container);
        FragmentActivity activity = getActivity();
        // Without an activity, the arguments are not read and the view model stays unset.
        if (activity != null) {
            Bundle bundle = getArguments();
            String string = bundle != null ? bundle.getString("UID") : null;
            Bundle bundle2 = getArguments();
            // Missing arguments default to a null UID, not the recycle bin, and no search key.
            boolean z2 = bundle2 != null ? bundle2.getBoolean("IS_RECYCLE_BIN") : false;
            Bundle bundle3 = getArguments();
            String string2 = bundle3 != null ? bundle3.getString("SEARCH_KEY", null) : null;
            ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
            // Uses the default provider's key, so this fragment gets the same instance that other
            // default lookups would return.
            EzSyncFileListViewModel fileListViewModel = provider.get(EzSyncFileListViewModel.class);
            this.viewModel = fileListViewModel;
            fileListViewModel.uid = string;
            fileListViewModel.isRecycleBin = z2;
            fileListViewModel.searchKey = string2;
            FileListAdapter listModel = getListModel();
            // The adapter outlives the view, so its recycle-bin flag is synced, and the list
            // redrawn, only when the flag differs from the new argument.
            if (z2 != listModel.isRecycleBin) {
                listModel.isRecycleBin = z2;
                listModel.notifyDataSetChanged();
            }
        }
        EzSyncFileListBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        shareFolderListBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        EzSyncFileListBinding shareFolderListBinding2 = this.binding;
        if (shareFolderListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        shareFolderListBinding2.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.swipeRefreshProgressBackgroundColor);
        EzSyncFileListBinding shareFolderListBinding3 = this.binding;
        if (shareFolderListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        shareFolderListBinding3.swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        updateGridSpan();
        Context context = getContext();
        Lazy lazy = this.dividerDelegate;
        // The divider color is set here, before the decoration is added further down.
        if (context != null) {
            int color = context.getColor(R.color.colorDividerLine);
            ((DividerDecoration) lazy.getValue()).color = color;
        }
        FileListAdapter listModel2 = getListModel();
        Context context2 = getContext();
        // The view mode comes from saved settings, or is 0 when there is no context.
        listModel2.setViewMode(context2 != null ? SettingsHolder.Companion.getInstance(context2).getViewMode() : 0);
        if (!modelListenersAdded) {
            modelListenersAdded = true;
            getListModel().registerAdapterDataObserver(new FileActionListener(2, this));
            getListModel().addLoadStateListener(new LibraryMapper(14, this));
        }
        EzSyncFileListBinding shareFolderListBinding4 = this.binding;
        if (shareFolderListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The adapter is wrapped with a footer that shows the load state, with FileListInitializer
        // variant 2 as the footer's callback.
        shareFolderListBinding4.recyclerView.setAdapter(getListModel().withLoadStateFooter(new LoadStateFooterAdapter(new FileListInitializer(this, 2))));
        EzSyncFileListBinding shareFolderListBinding5 = this.binding;
        if (shareFolderListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        shareFolderListBinding5.recyclerView.addItemDecoration((DividerDecoration) lazy.getValue());
        EzSyncFileListBinding shareFolderListBinding6 = this.binding;
        if (shareFolderListBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        shareFolderListBinding6.recyclerView.addOnScrollListener(new ScrollStateListener(0, this));
        // Loading starts last, after the adapter, decoration and scroll listener are attached.
        loadFiles();
        EzSyncFileListBinding shareFolderListBinding7 = this.binding;
        if (shareFolderListBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ConstraintLayout constraintLayout = shareFolderListBinding7.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        int position;
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // The first visible position is read before updateGridSpan replaces the layout manager,
        // because the new manager has not laid anything out yet.
        GridLayoutManager gridLayoutManager = this.layoutManager;
        if (gridLayoutManager != null) {
            position = gridLayoutManager.findFirstVisibleItemPosition();
        } else {
            position = -1;
        }
        int i = position;
        // If nothing is reported as visible, the first completely visible position, or 0, is used
        // instead.
        if (i < 0) {
            GridLayoutManager gridLayoutManager2 = this.layoutManager;
            i = gridLayoutManager2 != null ? gridLayoutManager2.findFirstCompletelyVisibleItemPosition() : 0;
        }
        updateGridSpan();
        scrollToPosition(i);
    }

    @Override
    public final void showConfirmDialog(int i, String str, Function0 callback) {
        dismissLoadingDialog();
        EzSyncErrorMessages.INSTANCE.showError(getActivity(), i, str, null);
    }

    /**
     * Returns the items in the adapter's current snapshot, cast to ArrayList.
     */
    public final ArrayList getCurrentItems() {
        return (ArrayList) getListModel().snapshot().getItems();
    }
}
