/*
 * Fragment that lists shared-folder files in a RecyclerView grid with pull-to-refresh.
 * onCreateView inflates the binding, builds the grid, attaches the lazily created adapter and
 * divider, then fetches IndexContentViewModel and observes its file list. refresh launches the
 * load on the IO dispatcher in the view model's scope. binding and viewModel are set only in
 * onCreateView, so refresh, isRefreshing and scrollToPosition depend on it having run. Selection
 * is at most the adapter's single selected file, and the select-all and clear hooks do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlinx.coroutines.Dispatchers;

public final class ShareFolderFragment extends FileListHost {
    public IndexContentViewModel viewModel;
    public ShareFolderFileListBinding binding;
    /**
     * Created on first getValue from ShareFolderProvider; getAdapter casts the result to
     * ShareFolderAdapter.
     */
    public final Lazy adapterLazy = Lazies.lazy(new ShareFolderProvider(this, 0));
    /**
     * Null until setupLayoutManager runs and replaced on every call. The visibility and
     * configuration code treat null as no visible items.
     */
    public GridLayoutManager gridLayoutManager;
    public final Lazy itemDecoration = Lazies.lazy(new ShareFolderProvider(this, 1));

    @Override
    public final int getMode() {
        return 0;
    }

    @Override
    public final int getTotalCount() {
        return 0;
    }

    @Override
    public final ArrayList getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        ShareFolderFile selectedFile = getAdapter().selectedFile;
        if (selectedFile != null) {
            arrayList.add(selectedFile);
        }
        return arrayList;
    }

    @Override
    public final boolean isPositionVisible(int i) {
        // Without a layout manager both bounds are -1, so every non-negative position reports
        // false. Otherwise the range is inclusive, so visible items 4 to 9 accept both 4 and 9.
        if (i < 0) {
            return false;
        }
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        int firstVisible = gridLayoutManager != null ? gridLayoutManager.findFirstVisibleItemPosition() : -1;
        GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
        int lastVisible = gridLayoutManager2 != null ? gridLayoutManager2.findLastVisibleItemPosition() : -1;
        return firstVisible <= i && i <= lastVisible;
    }

    @Override
    public final boolean isListMode() {
        return getAdapter().viewMode == 1;
    }

    @Override
    public final boolean isRefreshing() {
        return this.binding.swipeRefresh.isRefreshing();
    }

    @Override
    public final boolean isAllSelected() {
        return false;
    }

    @Override
    public final boolean isSelectionMode() {
        return false;
    }

    @Override
    public final void refresh() {
        // Shows the spinner and hides the empty view before the load starts.
        this.binding.swipeRefresh.setRefreshing(true);
        this.binding.emptyView.root.setVisibility(8);
        // The load runs on the IO dispatcher in the view model's scope.
        CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), Dispatchers.getIO(), null, new TaskCoroutineLambda(7, this.viewModel), 2);
    }

    @Override
    public final void refreshAll() {
        refresh();
    }

    @Override
    public final void scrollToPosition(int i) {
        // Out-of-range positions are ignored, including -1 from an empty or unlaid grid. The
        // scroll is posted to the list's message queue rather than run immediately.
        if (i < 0 || i >= getAdapter().getItemCount()) {
            return;
        }
        this.binding.recyclerView.post(new ScrollRunnable(i, 7, this));
    }

    @Override
    public final void selectAll() {
    }

    @Override
    public final void updateSelection(int i) {
    }

    @Override
    public final void setViewMode(int i) {
        // View mode 1 is list mode. A request for 0 applies only when the adapter is in mode 1, a
        // request for 1 is skipped when it already is, and any other value always applies. The
        // choice is saved to settings only while a context is attached.
        if (i == 0 && getAdapter().viewMode != 1) {
            return;
        }
        if (i == 1 && getAdapter().viewMode == 1) {
            return;
        }
        getAdapter().setViewMode(i);
        Context activity = getContext();
        if (activity != null) {
            SettingsHolder.getInstance(activity).setViewMode(i);
        }
    }

    @Override
    public final void clearSelection() {
    }

    public final ShareFolderAdapter getAdapter() {
        return (ShareFolderAdapter) this.adapterLazy.getValue();
    }

    public final void setupLayoutManager() {
        Context context = getContext();
        if (context != null) {
            // Columns are screen width divided by a 174-unit item width, plus 0.3, truncated, with
            // a minimum of 2. At 1080 pixels, 400-pixel items give 2.7 + 0.3, which is 3 columns,
            // and 300-pixel items give 3.6 + 0.3, also 3.
            int itemWidth = (int) ApiServiceFactory.toPixels(context, 1, 174.0f);
            int spanCount = (int) ((double) context.getResources().getDisplayMetrics().widthPixels / itemWidth + 0.3d);
            if (spanCount < 2) {
                spanCount = 2;
            }
            this.gridLayoutManager = new GridLayoutManager(context, spanCount);
            // The span lookup is built with the same count, so a new one is made each time the
            // count is recomputed.
            this.gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(spanCount, 5, this));
            this.binding.recyclerView.setLayoutManager(this.gridLayoutManager);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = ShareFolderFileListBinding.inflate(layoutInflater, viewGroup);
        this.binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        this.binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.swipeRefreshProgressBackgroundColor);
        this.binding.swipeRefresh.setOnRefreshListener(new ListRefreshListener(this));
        setupLayoutManager();
        ShareFolderAdapter adapter = getAdapter();
        Context activity = getContext();
        // The saved view mode is applied before the adapter is attached; with no context it falls
        // back to 0.
        adapter.setViewMode(activity != null ? SettingsHolder.getInstance(activity).getViewMode() : 0);
        Context context = getContext();
        Lazy lazy = this.itemDecoration;
        if (context != null) {
            // The divider color is set only when a context is available; otherwise the decoration
            // keeps whatever color it had.
            int color = context.getColor(R.color.colorDividerLine);
            ((DividerDecoration) lazy.getValue()).color = color;
        }
        this.binding.recyclerView.setAdapter(getAdapter());
        this.binding.recyclerView.addItemDecoration((DividerDecoration) lazy.getValue());
        this.binding.recyclerView.addOnScrollListener(new ScrollStateListener(3, this));
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        String canonicalName = IndexContentViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            // The key follows ViewModelProvider's default-key format, so this returns the same
            // instance as a plain get(IndexContentViewModel.class) on the same store.
            this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), IndexContentViewModel.class);
            this.viewModel.fileList.observe(getViewLifecycleOwner(), new ObserverAdapter(28, new SwitchLambda(16, this)));
            // Starts the first load after the observer is registered.
            refresh();
            return this.binding.root;
        }
        // Reached only when the class has no canonical name, as for local or anonymous classes.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        // Reloads each time the fragment is shown again after being hidden.
        if (!z) {
            refresh();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isVisible()) {
            // Reloads on resume only when visible and the parent back stack holds exactly one
            // entry.
            if (getParentFragmentManager().getBackStackEntryCount() == 1) {
                refresh();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        // Records the first visible position, falling back to the first completely visible one, or
        // to 0 with no layout manager. It then rebuilds the grid for the new width and scrolls
        // back there. If both lookups give -1, the scroll does nothing.
        int firstViewPosition = gridLayoutManager != null ? gridLayoutManager.findFirstVisibleItemPosition() : -1;
        if (firstViewPosition < 0) {
            GridLayoutManager gridLayoutManager2 = this.gridLayoutManager;
            if (gridLayoutManager2 != null) {
                firstViewPosition = gridLayoutManager2.findFirstCompletelyVisibleItemPosition();
            } else {
                firstViewPosition = 0;
            }
        }
        setupLayoutManager();
        scrollToPosition(firstViewPosition);
    }

    @Override
    public final List getCurrentItems() {
        List currentList = getAdapter().getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        return currentList;
    }
}
