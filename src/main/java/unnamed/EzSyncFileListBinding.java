/*
 * Inflates and binds the EzSync file-list layout, exposing its root, refresh wrapper, list and
 * empty-state view as fields. inflate passes attachToRoot false, so the caller attaches the
 * returned root. bind checks each required child in turn and throws as soon as one is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of fragment_ez_sync_file_list (EzSyncFileListFragment: a pull-to-refresh grid of
 * the folder's items, and the empty-folder message); it stood under ShareFolderListBinding's name, which other lists' bindings
 * and the DI core also carry.
 */
public final class EzSyncFileListBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final EmptyViewBinding emptyView;

    public EzSyncFileListBinding(ConstraintLayout root, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, EmptyViewBinding emptyView) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public static EzSyncFileListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return bind(inflater.inflate(R.layout.fragment_ez_sync_file_list, container, false));
    }

    public static EzSyncFileListBinding bind(View root) {
        // id always holds the last id looked up, so the exception names the first child that was
        // not found. For example, a missing recycler_view is reported by name even though
        // swipe_refresh was found.
        int id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
        if (swipeRefresh != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.empty_view;
                View emptyView = ViewBindings.findChildViewById(root, id);
                if (emptyView != null) {
                    // The root is cast to ConstraintLayout, and the found empty view is wrapped by
                    // its own binding.
                    return new EzSyncFileListBinding((ConstraintLayout) root, swipeRefresh, recyclerView, EmptyViewBinding.bind(emptyView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
