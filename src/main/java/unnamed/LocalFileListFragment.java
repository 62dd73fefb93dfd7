package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.data.LocalFileKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * One folder of the phone's files as a list or grid (the local files tab and the local search push
 * one per opened folder, tagged with its path). Arguments: PATH, and SEARCH_KEY for the search
 * results under PATH. Taps, selection and mode changes go to the host's listeners.
 */
public final class LocalFileListFragment extends Fragment {
    public ItemClickListener clickListener;
    public IndexedPredicate longClickListener;
    public ItemSelectListener selectListener;
    public ItemMenuListener menuListener;
    public SelectionCountListener countListener;
    public ToolbarModeListener modeListener;
    public FileListScrollListener scrollListener;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView list;
    public TextView emptyHint;
    public final FileSelectionAdapter adapter = new FileSelectionAdapter();
    public FilePickerViewModel viewModel;
    public int sortType;
    public boolean finished;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each opened folder is added over the last one: the theme's background hides the lists below.
        TypedValue background = new TypedValue();
        inflater.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setBackgroundColor(background.data);
        frame.addView(list);
        // Shown while the folder (or the search) has no entries.
        emptyHint = new TextView(inflater.getContext());
        emptyHint.setGravity(Gravity.CENTER);
        emptyHint.setVisibility(View.GONE);
        Bundle kind = getArguments();
        emptyHint.setText(kind != null && kind.getString("SEARCH_KEY") != null ? R.string.local_search_msg_no_result : R.string.msg_directory_not_contain_any_files);
        frame.addView(emptyHint, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gridLayoutManager = new GridLayoutManager(inflater.getContext(), 1);
        list.setLayoutManager(gridLayoutManager);
        list.setAdapter(adapter);
        adapter.itemClickListener = clickListener;
        adapter.itemLongClickListener = longClickListener;
        adapter.selectionChangeListener = selectListener;
        adapter.selectLayoutListener = menuListener;
        adapter.selectionModeListener = modeListener;
        adapter.displayModeListener = mode -> {
            gridLayoutManager.setSpanCount(mode == 1 ? 3 : 1);
            if (countListener != null) {
                countListener.onSelectionCountChanged(getSelectedCount());
            }
        };
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onScrollAppBarBy(dy);
                }
            }
        });
        setViewMode(SettingsHolder.getInstance(inflater.getContext()).getViewMode());
        viewModel = new ViewModelProvider(this).get(FilePickerViewModel.class);
        viewModel.getFileListResult().observe(getViewLifecycleOwner(), result -> {
            finished = true;
            if (result.isSuccess()) {
                show(new ArrayList<Object>(result.data));
            }
        });
        reload();
        return frame;
    }

    /** Lists the folder again in the stored sort order (search results: the names under PATH that hold the key). */
    public void reload() {
        Bundle args = getArguments();
        String path = args == null ? null : args.getString("PATH");
        if (path == null || viewModel == null) {
            return;
        }
        finished = false;
        sortType = SettingsHolder.getInstance(requireContext()).getSortType();
        String searchKey = args.getString("SEARCH_KEY");
        if (searchKey == null) {
            viewModel.loadFolder(new LocalFile(path));
            return;
        }
        final int order = sortType;
        final String key = searchKey.toLowerCase(Locale.ROOT);
        final RecyclerView target = list;
        new Thread(() -> {
            ArrayList<LocalFile> found = new ArrayList<>();
            collectMatches(new File(path), key, found);
            Collections.sort(found, FilePickerViewModel.comparator(order));
            // View.post from another thread is lost when it runs while the list is being attached.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (target != list) {
                    return;
                }
                finished = true;
                show(new ArrayList<Object>(found));
            });
        }).start();
    }

    private void show(List<Object> files) {
        adapter.submitList(files);
        emptyHint.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void collectMatches(File folder, String key, List<LocalFile> found) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isHidden()) {
                continue;
            }
            if (child.getName().toLowerCase(Locale.ROOT).contains(key)) {
                LocalFile file = LocalFileKt.toLocalFile(child);
                if (file != null) {
                    found.add(file);
                }
            }
            if (child.isDirectory()) {
                collectMatches(child, key, found);
            }
        }
    }

    /** After files changed on disk: leaves selection and lists the folder again. */
    public void reloadAll() {
        exitSelection();
        reload();
    }

    /** After the sort setting changed: lists again in the new order. */
    public void refresh() {
        reload();
    }

    /** Whether this folder's list is being taken off (a crumb tap then waits for the new top). */
    public boolean isFinished() {
        return isRemoving();
    }

    public FileSelectionAdapter getAdapter() {
        return adapter;
    }

    public List getFiles() {
        return adapter.getCurrentList();
    }

    /** The checked rows; outside selection mode, the row whose menu was opened (the popup's actions act on it). */
    public ArrayList getSelectedFiles() {
        if (!isSelecting() && adapter.lastClickedFile != null) {
            ArrayList menuRow = new ArrayList();
            menuRow.add(adapter.lastClickedFile);
            return menuRow;
        }
        return adapter.getSelectedFiles();
    }

    public int getSelectedCount() {
        return adapter.getSelectedFiles().size();
    }

    public int getSortType() {
        return sortType;
    }

    public boolean isAllSelected() {
        return adapter.isAllSelected();
    }

    /** Whether the list is in selection mode. */
    public boolean isSelecting() {
        return adapter.selectionMode == 1;
    }

    /** Whether the list shows the grid (display mode 1); the hosts' mode toggle reads it. */
    public boolean isSelectionMode() {
        return adapter.displayMode == 1;
    }

    /** Switches list/grid and keeps the choice for the next folders. */
    public void setViewMode(int viewMode) {
        boolean changed = adapter.displayMode != viewMode;
        adapter.setDisplayMode(viewMode);
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(viewMode == 1 ? 3 : 1);
        }
        // Rows of the other mode are other views: attaching the adapter again drops the held ones.
        if (changed && list != null) {
            list.setAdapter(adapter);
        }
        if (getContext() != null) {
            SettingsHolder.getInstance(getContext()).setViewMode(viewMode);
        }
    }

    public void selectAll() {
        adapter.selectAll();
    }

    public void exitSelection() {
        adapter.setSelectionMode(0);
    }

    public void toggleSelection(int position) {
        if (position >= 0 && position < adapter.getCurrentList().size()) {
            adapter.toggleSelection(position, (LocalFile) adapter.getCurrentList().get(position));
        }
    }

    public boolean isPositionVisible(int position) {
        LinearLayoutManager manager = gridLayoutManager;
        return manager != null && position >= manager.findFirstCompletelyVisibleItemPosition()
                && position <= manager.findLastCompletelyVisibleItemPosition();
    }

    public void scrollToPosition(int position) {
        if (list != null) {
            list.post(new ScrollRunnable(position, 4, this));
        }
    }
}
