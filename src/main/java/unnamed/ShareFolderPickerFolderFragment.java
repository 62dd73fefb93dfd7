/*
 * Shows one folder's entries for picking share-folder targets, backed by a paged adapter that is
 * created lazily and survives view re-creation. onCreateView wires everything in a fixed order: it
 * inflates the binding, points the view model at the PATH argument, sizes the grid, configures the
 * adapter from the ACTION and SELECT_MODE arguments, attaches the adapter, then starts the first
 * load. Loading runs as a coroutine job held in loadJob, which refresh and refreshAll cancel and
 * replace, so only the newest load keeps running. The overridden host queries read selection,
 * layout and visibility state back from the adapter, the layout manager and the view model.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;

/**
 * One folder of the share-folder picker (ShareFolderPickerActivity pushes one per opened folder): the
 * folder's entries, or the share index at the root, in list or grid.
 */
public class ShareFolderPickerFolderFragment extends FileListHost {

    /**
     * Set in onCreateView; every method that touches views checks it for null first, so they
     * assume the view has been created.
     */
    public ShareFolderFileListBinding binding;
    /**
     * Rebuilt by setupGridLayout on each view creation and configuration change; it is null until
     * the first call with a non-null context.
     */
    public GridLayoutManager layoutManager;
    /**
     * The running folder load; kept so the next refresh can cancel it before launching another.
     */
    public LaunchedCoroutineJob loadJob;
    public ShareFolderViewModel viewModel;
    public ModeIconListener viewModeListener;
    public final Lazy dataModel;
    public final Lazy spacingDecoration;
    /**
     * Guards against registering the adapter observers twice: the lazily built adapter outlives
     * the view, and onCreateView can run again on the same fragment instance.
     */
    private boolean modelListenersAdded;

    /**
     * Both lazies share one factory class, and the integer picks what it builds: 0 yields the
     * adapter read by getShareModel and 1 yields the item decoration added to the list.
     */
    public ShareFolderPickerFolderFragment() {
        ShareFolderFactory dataFactory = new ShareFolderFactory(this, 0);
        ShareFolderFactory decorationFactory = new ShareFolderFactory(this, 1);
        this.dataModel = Lazies.lazy(dataFactory);
        this.spacingDecoration = Lazies.lazy(decorationFactory);
    }

    /**
     * The first call builds the adapter through the lazy; later calls return that same instance,
     * so selection and layout mode persist across view re-creation.
     */
    public final ShareFolderPickerAdapter getShareModel() {
        return (ShareFolderPickerAdapter) this.dataModel.getValue();
    }

    public final ShareFolderViewModel getViewModel() {
        ShareFolderViewModel shareFolderViewModel = this.viewModel;
        if (shareFolderViewModel != null) {
            return shareFolderViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding must exist before setupGridLayout and the swipe-refresh setup below, so this
        // call comes first.
        this.binding = ShareFolderFileListBinding.inflate(inflater, viewGroup);
        initViewModel();
        ShareFolderFileListBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            shareFolderListBinding = null;
        }
        shareFolderListBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        ShareFolderFileListBinding shareFolderListBinding2 = this.binding;
        if (shareFolderListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            shareFolderListBinding2 = null;
        }
        shareFolderListBinding2.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.swipeRefreshProgressBackgroundColor);
        ShareFolderFileListBinding shareFolderListBinding3 = this.binding;
        if (shareFolderListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            shareFolderListBinding3 = null;
        }
        shareFolderListBinding3.swipeRefresh.setOnRefreshListener(new ShareFolderRefreshListener(this));
        setupGridLayout();
        ShareFolderPickerAdapter shareModel = getShareModel();
        Context context = getContext();
        boolean hasFile = false;
        // Without a context the layout mode falls back to 0 instead of the stored preference.
        shareModel.setLayoutMode(context != null ? SettingsHolder.getInstance(context).getViewMode() : 0);
        ShareFolderPickerAdapter shareModel2 = getShareModel();
        // The source paths are copied into a new set, so later changes to the source list do not
        // affect what the adapter excludes.
        shareModel2.excludedPaths = new HashSet(BreadCrumbsUtil.getSourcePaths());
        shareModel2.notifyDataSetChanged();
        if (!modelListenersAdded) {
            modelListenersAdded = true;
            getShareModel().registerAdapterDataObserver(new FileActionListener(0, this));
            getShareModel().addLoadStateListener(new SwitchLambda(18, this));
        }
        BaseBundle arguments = getArguments();
        // SELECT_MODE defaults to 2 when the key is missing; with no arguments at all the adapter
        // keeps its current selection mode.
        Integer num = arguments != null ? Integer.valueOf(arguments.getInt("SELECT_MODE", 2)) : null;
        if (num != null) {
            getShareModel().selectionMode = num.intValue();
        }
        BaseBundle arguments2 = getArguments();
        // ACTION picks which kinds list the adapter shows; a missing ACTION gives -1, which falls
        // to the final branch and leaves the list empty.
        int i = arguments2 != null ? arguments2.getInt("ACTION", -1) : -1;
        ShareFolderPickerAdapter shareModel3 = getShareModel();
        getViewModel();
        List arrayList;
        // For actions 0 and 1 the choice depends on the selected files: with folders and at least
        // one non-directory the list is {1, 2}, with only non-directories it is {1}, and otherwise
        // it is {2}, which includes the case of nothing selected.
        if (i == 0 || i == 1) {
            boolean hasFolders = BreadCrumbsUtil.hasFolders();
            Iterator iterator = BreadCrumbsUtil.selectedFiles.iterator();
            while (iterator.hasNext()) {
                if (!((ShareFolderFile) iterator.next()).isDirectory()) {
                    hasFile = true;
                    break;
                }
            }
            if (hasFolders && hasFile) {
                arrayList = CollectionUtils.listOf(1, 2);
            } else if (!hasFolders && hasFile) {
                arrayList = CollectionUtils.listOf(1);
            } else {
                arrayList = CollectionUtils.listOf(2);
            }
        } else if (i == 3) {
            boolean hasFolder = false;
            ArrayList ezSyncFiles = ShareSelection.selectedFiles;
            if (ezSyncFiles != null) {
                int size = ezSyncFiles.size();
                for (int j = 0; j < size; j++) {
                    if (Intrinsics.areEqual(((EzSyncFile) ezSyncFiles.get(j)).getType(), "folder")) {
                        hasFolder = true;
                        break;
                    }
                }
            }
            ArrayList ezSyncFiles2 = ShareSelection.selectedFiles;
            if (ezSyncFiles2 != null) {
                int size = ezSyncFiles2.size();
                for (int j = 0; j < size; j++) {
                    if (Intrinsics.areEqual(((EzSyncFile) ezSyncFiles2.get(j)).getType(), "file")) {
                        hasFile = true;
                        break;
                    }
                }
            }
            if (hasFolder && hasFile) {
                arrayList = CollectionUtils.listOf(1, 2);
            } else if (!hasFolder && hasFile) {
                arrayList = CollectionUtils.listOf(1);
            } else {
                arrayList = CollectionUtils.listOf(2);
            }
        } else if (i == 4) {
            arrayList = CollectionUtils.listOf(0);
        } else if (i == 5) {
            arrayList = CollectionUtils.listOf(1);
        } else {
            arrayList = new ArrayList();
        }
        ((ArrayList) shareModel3.visibleFiles.getValue()).clear();
        ((ArrayList) shareModel3.visibleFiles.getValue()).addAll(arrayList);
        // The visible-kinds list is cleared and refilled in place, then the adapter is told to
        // redraw the rows.
        shareModel3.notifyDataSetChanged();
        ShareFolderFileListBinding shareFolderListBinding4 = this.binding;
        if (shareFolderListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            shareFolderListBinding4 = null;
        }
        // The adapter is wrapped with a load-state footer, so the list shows a footer row that
        // follows the paging load state; factory variant 2 supplies that footer's behaviour.
        shareFolderListBinding4.recyclerView.setAdapter(getShareModel().withLoadStateFooter(new LoadStateFooterAdapter(new ShareFolderFactory(this, 2))));
        ShareFolderFileListBinding shareFolderListBinding5 = this.binding;
        if (shareFolderListBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            shareFolderListBinding5 = null;
        }
        shareFolderListBinding5.recyclerView.addItemDecoration((RecyclerView.ItemDecoration) this.spacingDecoration.getValue());
        // The first load starts only after the adapter, observers and layout manager are in place.
        refresh();
        ShareFolderFileListBinding shareFolderListBinding6 = this.binding;
        if (shareFolderListBinding6 != null) {
            return shareFolderListBinding6.root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        return null;
    }

    /**
     * The span count is width / itemWidth + 0.3, truncated, with a minimum of 2. For example, with
     * an itemWidth of 457 px, a 1300 px screen gives 2.84 + 0.3 = 3.14, so 3 spans, while 1080 px
     * gives 2.66, so 2. A fraction of 0.7 or more therefore rounds up to the next span.
     */
    public final void setupGridLayout() {
        Context context = getContext();
        if (context != null) {
            int itemWidth = (int) UrlBuilder.applyDimension(context, 1, 174.0f);
            int i = (int) (((double) context.getResources().getDisplayMetrics().widthPixels / itemWidth) + 0.3d);
            if (i < 2) {
                i = 2;
            }
            this.layoutManager = new GridLayoutManager(context, i);
            // The span-size lookup gets the span count so that some rows can fill the full width;
            // it must be replaced together with the manager whenever the span count changes.
            this.layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(i, 7, this));
            ShareFolderFileListBinding shareFolderListBinding = this.binding;
            if (shareFolderListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                shareFolderListBinding = null;
            }
            shareFolderListBinding.recyclerView.setLayoutManager(this.layoutManager);
        }
    }

    /**
     * A key built from the class's canonical name fetches the same view model from this fragment's
     * store each time, so the view model survives view re-creation.
     */
    public void initViewModel() {
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        String qualifiedName = ShareFolderViewModel.class.getCanonicalName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ShareFolderViewModel.class);
        ShareFolderViewModel shareFolderViewModel = getViewModel();
        BaseBundle arguments = getArguments();
        // No PATH (the root fragment) lists the share index.
        String path = arguments != null ? arguments.getString("PATH") : null;
        // A missing or null PATH becomes the empty string.
        shareFolderViewModel.currentPath = path != null ? path : "";
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        // Remembers where the user was before the grid is rebuilt. It tries the first visible
        // item, then the first fully visible one, and uses 0 when there is no layout manager yet.
        int i = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : -1;
        int i2 = i < 0 ? linearLayoutManager != null ? linearLayoutManager.findFirstCompletelyVisibleItemPosition() : 0 : i;
        setupGridLayout();
        // The saved position passes through the bounds check in scrollToPosition, so a stale or
        // negative index is ignored.
        scrollToPosition(i2);
    }

    @Override
    public final List getCurrentItems() {
        // The adapter's snapshot holds only the items loaded so far, not the whole folder.
        return (ArrayList) getShareModel().snapshot().getItems();
    }

    @Override
    public final int getTotalCount() {
        // Returns the size of the selection, not the number of items listed.
        return getShareModel().getSelectedFiles().size();
    }

    @Override
    public final ArrayList getSelectedItems() {
        return getShareModel().getSelectedFiles();
    }

    @Override
    public final int getMode() {
        return getViewModel().mode;
    }

    @Override
    public final boolean isListMode() {
        return getShareModel().layoutMode == 1;
    }

    /**
     * With no layout manager, both bounds are -1, so any non-negative position reports false.
     */
    @Override
    public final boolean isPositionVisible(int position) {
        if (position < 0) {
            return false;
        }
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        int first = linearLayoutManager != null ? linearLayoutManager.findFirstVisibleItemPosition() : -1;
        LinearLayoutManager linearLayoutManager2 = this.layoutManager;
        return first <= position && position <= (linearLayoutManager2 != null ? linearLayoutManager2.findLastVisibleItemPosition() : -1);
    }

    @Override
    public final boolean isRefreshing() {
        ShareFolderFileListBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            shareFolderListBinding = null;
        }
        return shareFolderListBinding.swipeRefresh.isRefreshing();
    }

    @Override
    public final boolean isSelectionMode() {
        // Always true, because this screen exists only to pick targets.
        return true;
    }

    @Override
    public final void refresh() {
        LaunchedCoroutineJob loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadJob = CoroutineBuildersKt.launch(CoroutineScopes.scopeOf(getViewLifecycleOwner()), null, null, new FolderPickerLoader(this, null, 0), 3);
    }

    /**
     * Intentionally does nothing.
     */
    public final void onDataChanged() {
    }

    @Override
    public final void updateSelection(int index) {
        // Taps are ignored while the swipe-refresh spinner is showing, so the selection is never
        // changed against a list that is being replaced.
        if (isRefreshing()) {
            return;
        }
        getShareModel().selectAt(index);
    }

    @Override
    public final void refreshAll() {
        LaunchedCoroutineJob loadJob = this.loadJob;
        if (loadJob != null && loadJob.isActive()) {
            loadJob.cancel(null);
        }
        this.loadJob = CoroutineBuildersKt.launch(CoroutineScopes.scopeOf(getViewLifecycleOwner()), null, null, new FolderPickerLoader(this, null, 1), 3);
    }

    @Override
    public final boolean isAllSelected() {
        ShareFolderPickerAdapter shareModel = getShareModel();
        List<ShareFolderFile> list = (List) shareModel.snapshot().getItems();
        ArrayList arrayList = new ArrayList();
        for (ShareFolderFile shareFolderFile : list) {
            if (!shareFolderFile.isRecycleBin() && (shareFolderFile.isDirectory() || shareFolderFile.isFile())) {
                arrayList.add(shareFolderFile);
            }
        }
        return !arrayList.isEmpty() && arrayList.size() == shareModel.getSelectedFiles().size();
    }

    @Override
    public final void selectAll() {
        ShareFolderPickerAdapter shareModel = getShareModel();
        // Selection mode 2, the default from the arguments, disables select-all entirely.
        if (shareModel.selectionMode == 2) {
            return;
        }
        List<ShareFolderFile> list = (List) shareModel.snapshot().getItems();
        for (ShareFolderFile shareFolderFile : list) {
            if (!shareFolderFile.isRecycleBin() && (shareFolderFile.isDirectory() || shareFolderFile.isFile())) {
                List selectedItems = shareModel.getSelectedFiles();
                // The contains check stops repeated select-all calls from adding the same entry
                // twice, which would break the size comparison in isAllSelected.
                if (!selectedItems.contains(shareFolderFile)) {
                    shareModel.getSelectedFiles().add(shareFolderFile);
                }
            }
        }
        shareModel.notifyDataSetChanged();
    }

    public final void selectAt(int position) {
        getShareModel().selectAt(position);
    }

    public final void clearSelection() {
        ShareFolderPickerAdapter shareModel = getShareModel();
        shareModel.getSelectedFiles().clear();
        shareModel.notifyDataSetChanged();
    }

    @Override
    public final void scrollToPosition(int position) {
        // Out-of-range positions are dropped, including -1 and any position at or past the current
        // item count.
        if (position < 0 || position >= getShareModel().getItemCount()) {
            return;
        }
        ShareFolderFileListBinding shareFolderListBinding = this.binding;
        if (shareFolderListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            shareFolderListBinding = null;
        }
        // The scroll is posted so that it runs after the pending layout pass, for example after
        // setupGridLayout has swapped in a new layout manager.
        shareFolderListBinding.recyclerView.post(new ScrollRunnable(position, 9, this));
    }

    @Override
    public final void setViewMode(int mode) {
        if (mode == 0 && getShareModel().layoutMode != 1) {
            return;
        }
        if (mode != 1 || getShareModel().layoutMode != 1) {
            getShareModel().setLayoutMode(mode);
            Context context = getContext();
            if (context != null) {
                // The chosen mode is saved to settings, and onCreateView reads it back for the
                // next view.
                SettingsHolder.getInstance(context).setViewMode(mode);
            }
        }
    }
}
