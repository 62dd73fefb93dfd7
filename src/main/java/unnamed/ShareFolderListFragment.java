/*
 * Shows a swipe-to-refresh grid or list of ShareFolderFile entries and answers the host's
 * selection, scrolling and view-mode calls. onCreateView inflates the binding, sets the grid
 * layout, wires the list model's adapter, decoration and listeners, copies the PATH and
 * SEARCH_LIST arguments into the view model and starts the first load. Selection lives in the
 * lazily built list model: itemSelectMode 1 is selection mode, its directory and file lists hold
 * the chosen entries and selectedFile the single current one, while itemViewMode 1 means list
 * mode. Methods that reach binding or viewModel before onCreateView has set them throw.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;

public final class ShareFolderListFragment extends FileListHost {

    public ShareFolderViewModel viewModel;
    public ShareFolderFileListBinding binding;
    /**
     * The list model and the decoration are built on first use by ShareFolderLambda with index 0
     * and 1, and these final fields tie them to the fragment rather than its view.
     */
    public final Lazy listModelDelegate = Lazies.lazy(new ShareFolderLambda(this, 0));
    public final Lazy itemDecoration = Lazies.lazy(new ShareFolderLambda(this, 1));
    /**
     * Replaced on each updateGridSpan call; while it is null the visibility checks see no visible
     * item.
     */
    public GridLayoutManager layoutManager;
    /**
     * The latest load launched by refresh or refreshAll, cancelled before the next one starts.
     */
    public LaunchedCoroutineJob loadJob;
    /**
     * Keeps the model observers from being added twice when the view is recreated but the fragment
     * and its model remain.
     */
    private boolean modelListenersAdded;

    @Override
    public int getMode() {
        ShareFolderViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        return vm.mode;
    }

    /**
     * Counts the chosen entries, directories plus files, not the loaded items.
     */
    @Override
    public int getTotalCount() {
        return getListModel().getDirectories().size() + getListModel().getFiles().size();
    }

    /**
     * In selection mode returns a fresh list of all chosen directories followed by all chosen
     * files; otherwise at most the one selectedFile.
     */
    @Override
    public ArrayList<ShareFolderFile> getSelectedItems() {
        if (getListModel().itemSelectMode == 1) {
            ShareFolderListModel model = getListModel();
            List folders = model.getDirectories();
            ArrayList result = new ArrayList<Object>(folders);
            result.addAll(model.getFiles());
            return result;
        }

        ArrayList<ShareFolderFile> list = new ArrayList<ShareFolderFile>();
        ShareFolderFile current = getListModel().selectedFile;
        if (current != null) {
            list.add(current);
        }
        return list;
    }

    @Override
    public List<ShareFolderFile> getCurrentItems() {
        ShareFolderListModel model = getListModel();
        return (ArrayList) model.snapshot().getItems();
    }

    @Override
    public boolean isPositionVisible(int position) {
        // With items 3 to 8 visible, position 5 is visible and 9 is not; with no layout manager
        // both bounds are -1, which no non-negative position meets.
        if (position < 0) {
            return false;
        }
        LinearLayoutManager lm = this.layoutManager;
        int first = lm != null ? lm.findFirstVisibleItemPosition() : -1;
        LinearLayoutManager lm2 = this.layoutManager;
        int last = lm2 != null ? lm2.findLastVisibleItemPosition() : -1;
        return first <= position && position <= last;
    }

    @Override
    public boolean isListMode() {
        ShareFolderListModel model = getListModel();
        return model.itemViewMode == 1;
    }

    @Override
    public boolean isRefreshing() {
        ShareFolderFileListBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        return b.swipeRefresh.isRefreshing();
    }

    /**
     * Compares counts, not membership: selectable snapshot entries, meaning non-recycle-bin
     * directories and files, must equal the number chosen. With 4 selectable and 3 folders plus 1
     * file chosen it returns true; an empty listing gives false.
     */
    @Override
    public boolean isAllSelected() {
        ShareFolderListModel model = getListModel();

        // Create a copy and filter it removing recycle bin entries and items
        // that are neither directories nor files.
        ArrayList<ShareFolderFile> items = (ArrayList) model.snapshot().getItems();

        ArrayList<ShareFolderFile> filtered = new ArrayList<>();
        for (ShareFolderFile item : items) {
            if (item.isRecycleBin()) {
                continue;
            }
            if (item.isDirectory() || item.isFile()) {
                filtered.add(item);
            }
        }

        if (filtered.isEmpty()) {
            return false;
        }

        int filteredSize = filtered.size();
        int foldersSize = model.getDirectories().size();
        boolean allSelected = filteredSize == foldersSize + model.getFiles().size();

        return allSelected;
    }

    @Override
    public boolean isSelectionMode() {
        ShareFolderListModel model = getListModel();
        return model.itemSelectMode == 1;
    }

    /**
     * Cancels the previous job even if it has finished, then launches a ShareFolderLoader with
     * index 0 on a scope from the view lifecycle owner, so calling this without a view throws.
     */
    @Override
    public void refresh() {
        CoroutineJob job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = CoroutineBuildersKt.launch(
                CoroutineScopes.scopeOf(getViewLifecycleOwner()),
                null,
                null,
                new ShareFolderLoader(this, null, 0),
                3
        );
    }

    /**
     * Same as refresh but uses loader index 1 and cancels the old job only while it is still
     * active.
     */
    @Override
    public void refreshAll() {
        CoroutineJob job = this.loadJob;
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
        this.loadJob = CoroutineBuildersKt.launch(
                CoroutineScopes.scopeOf(getViewLifecycleOwner()),
                null,
                null,
                new ShareFolderLoader(this, null, 1),
                3
        );
    }

    /**
     * Positions outside 0 to itemCount-1 are ignored; the scroll is posted to the RecyclerView so
     * it runs after the current call returns, for example after onConfigurationChanged has
     * installed the new layout manager.
     */
    @Override
    public void scrollToPosition(int position) {
        ShareFolderListModel model = getListModel();
        if (position >= 0 && position < model.getItemCount()) {
            ShareFolderFileListBinding b = this.binding;
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            b.recyclerView.post(new ScrollRunnable(position, 8, this));
        }
    }

    /**
     * Does nothing during a refresh. Adds each snapshot directory or file, skipping recycle-bin
     * entries and those already chosen, so repeated calls add no duplicates; then turns on
     * selection mode, or if it was on already, asks the model to refresh all rows.
     */
    @Override
    public void selectAll() {
        if (isRefreshing()) {
            return;
        }

        ShareFolderListModel model = getListModel();

        // Filter items: skip recycle bin; add directories to folders; files to files
        ArrayList<ShareFolderFile> items = (ArrayList) model.snapshot().getItems();
        for (ShareFolderFile item : items) {
            if (item.isRecycleBin()) {
                continue;
            }
            if (item.isDirectory()) {
                List folders = model.getDirectories();
                if (!folders.contains(item)) {
                    model.getDirectories().add(item);
                }
            } else if (item.isFile()) {
                List files = model.getFiles();
                if (!files.contains(item)) {
                    model.getFiles().add(item);
                }
            }
        }

        if (model.itemSelectMode == 0) {
            model.setItemSelectMode(1);
        } else {
            model.notifyDataSetChanged();
        }
    }

    @Override
    public void clearSelection() {
        ShareFolderListModel model = getListModel();
        if (model.itemSelectMode == 1) {
            model.setItemSelectMode(0);
        }
    }

    /**
     * Ignores the tap during a refresh, outside the item range, when peek yields no entry, or for
     * a recycle-bin entry; otherwise passes position and entry to onFileSelected.
     */
    @Override
    public void updateSelection(int position) {
        if (isRefreshing()) {
            return;
        }

        ShareFolderListModel model = getListModel();
        // Negative positions are rejected here; the upper check keeps the position below the item
        // count.
        if (position < 0) {
            return;
        }

        if (position < model.getItemCount()) {
            ShareFolderFile file = (ShareFolderFile) model.peek(position);
            if (file == null) {
                return;
            }
            if (file.isRecycleBin()) {
                return;
            }
            model.onFileSelected(position, file);
        }
    }

    /**
     * Applies only a real change between list mode 1 and other modes: 0 is skipped unless list
     * mode is on, 1 is skipped when it already is, and any other value is always applied. From
     * mode 1 a request for 0 applies; from 0 it does not. The choice is saved to SettingsHolder
     * when a context exists, and onCreateView reads it back.
     */
    @Override
    public void setViewMode(int mode) {
        ShareFolderListModel model = getListModel();
        if (mode == 0 && model.itemViewMode != 1) {
            return;
        }
        if (mode == 1 && model.itemViewMode == 1) {
            return;
        }

        model.setItemViewMode(mode);

        Context ctx = getContext();
        if (ctx == null) return;
        SettingsHolder.getInstance(ctx).setViewMode(mode);
    }

    /** Enters the selection mode with nothing selected yet (the tab's select menu item). */
    public final void startSelectMode() {
        if (getListModel().itemSelectMode == 0) {
            getListModel().setItemSelectMode(1);
        }
    }

    public final ShareFolderListModel getListModel() {
        Object value = this.listModelDelegate.getValue();
        return (ShareFolderListModel) value;
    }

    /**
     * Does no scrolling itself: it hands selectedFile's snapshot index to onFileSelected, and a
     * missing selection, a recycle-bin entry or an index of -1 does nothing.
     */
    public final void scrollToSelected() {
        ShareFolderFile current = getListModel().selectedFile;
        if (current != null) {
            ShareFolderListModel model = getListModel();
            if (current.isRecycleBin()) {
                return;
            }

            int index = model.snapshot().indexOf(current);
            if (index >= 0 && index <= model.getItemCount()) {
                model.onFileSelected(index, current);
            }
        }
    }

    /**
     * Fits as many columns of the 174 cell size, converted by toPixels, as the screen width
     * allows, never fewer than two, and installs a new GridLayoutManager whose span lookup gets
     * that column count.
     */
    public final void updateGridSpan() {
        Context ctx = getContext();
        if (ctx == null) return;

        int px = (int) ApiServiceFactory.toPixels(ctx, 1, 174.0F);

        android.util.DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // Adding 0.3 before truncating rounds up from .7; for example a 1080 px width and a 400 px
        // cell gives 2.7 + 0.3, so 3.
        int count = (int) (((double) width / px) + 0.3);
        // A narrow screen, say 300 px with a 400 px cell, gives 0.75 + 0.3, truncated to 1 and
        // raised to 2.
        int spanCount = count < 2 ? 2 : count;

        GridLayoutManager lm = new GridLayoutManager(ctx, spanCount);
        lm.setSpanSizeLookup(new GridSpanSizeLookup(spanCount, 6, this));
        this.layoutManager = lm;

        ShareFolderFileListBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        b.recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Stored first because every later step, updateGridSpan included, reads the binding
        // through the field.
        ShareFolderFileListBinding bobj = ShareFolderFileListBinding.inflate(inflater, container);
        this.binding = bobj;

        // Set swipe refresh colors
        SwipeRefreshLayout sr = bobj.swipeRefresh;
        sr.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);

        ShareFolderFileListBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        b.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.swipeRefreshProgressBackgroundColor);

        ShareFolderFileListBinding b2 = this.binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        b2.swipeRefresh.setOnRefreshListener(new ListRefreshListener(this));

        updateGridSpan();

        // Initialize list model from settings
        ShareFolderListModel model = getListModel();
        Context ctx = getContext();
        // Without a context the model starts in mode 0.
        int viewMode = ctx != null ? SettingsHolder.getInstance(ctx).getViewMode() : 0;
        model.setItemViewMode(viewMode);

        // Observers go on the model, not the view, so they are added once per fragment even if
        // onCreateView runs again.
        if (!modelListenersAdded) {
            modelListenersAdded = true;
            // Set action listener
            getListModel().registerAdapterDataObserver(new FileActionListener(0, this));

            // Set switch listener
            ShareFolderListModel model3 = getListModel();
            model3.addLoadStateListener(new SwitchLambda(17, this));
        }

        ShareFolderFileListBinding b3 = this.binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView rv = b3.recyclerView;
        ShareFolderListModel model4 = getListModel();
        // The RecyclerView gets the combined adapter from withLoadStateFooter, with a footer built
        // by ShareFolderLambda index 2, rather than the model itself.
        LoadStateFooterAdapter adapter = new LoadStateFooterAdapter(new ShareFolderLambda(this, 2));
        RecyclerView.Adapter attached = model4.withLoadStateFooter(adapter);
        rv.setAdapter(attached);

        ShareFolderFileListBinding b4 = this.binding;
        if (b4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        b4.recyclerView.addItemDecoration(
                (RecyclerView.ItemDecoration) this.itemDecoration.getValue()
        );

        ShareFolderFileListBinding b5 = this.binding;
        if (b5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        b5.recyclerView.addOnScrollListener(new ScrollStateListener(4, this));

        // Read fragment arguments
        String path = "";
        Bundle args = getArguments();
        if (args != null) {
            String argPath = args.getString("PATH");
            if (argPath != null) {
                path = argPath;
            }
        }
        String searchList = "";
        Bundle args2 = getArguments();
        if (args2 != null) {
            String sstr = args2.getString("SEARCH_LIST");
            if (sstr != null) {
                searchList = sstr;
            }
        }

        // Initialize view model
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        String name = ShareFolderViewModel.class.getCanonicalName();
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name;
        ShareFolderViewModel vm = provider.get(key, ShareFolderViewModel.class);
        this.viewModel = vm;
        // Path and share name are stored before refresh launches the first load.
        vm.currentPath = path;
        vm.shareName = searchList;

        refresh();

        ShareFolderFileListBinding b6 = this.binding;
        if (b6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ConstraintLayout root = b6.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Remembers the first visible, or else first completely visible, position before
     * updateGridSpan swaps in a new layout manager, then scrolls back to it. With no layout
     * manager the target becomes 0; if both lookups give -1, scrollToPosition ignores it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");

        super.onConfigurationChanged(newConfig);

        LinearLayoutManager lm = this.layoutManager;
        int firstVisible;
        if (lm != null) {
            firstVisible = lm.findFirstVisibleItemPosition();
        } else {
            firstVisible = -1;
        }

        if (firstVisible < 0) {
            LinearLayoutManager lm2 = this.layoutManager;
            if (lm2 != null) {
                firstVisible = lm2.findFirstCompletelyVisibleItemPosition();
            } else {
                firstVisible = 0;
            }
        }

        updateGridSpan();
        scrollToPosition(firstVisible);
    }
}
