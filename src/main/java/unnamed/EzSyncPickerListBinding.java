/*
 * Inflates the picker fragment's layout without attaching it, then looks up the refresh layout,
 * the recycler view and the empty view inside it by id and keeps them, with the root, as final
 * fields; the empty view is kept as its own nested binding.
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
 * View binding of fragment_ez_sync_picker (EzSyncPickerFragment: a pull-to-refresh list of the
 * folder's sub-folders and an empty-state message); it stood under ShareFolderListBinding's name.
 */
public final class EzSyncPickerListBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView content;
    public final EmptyViewBinding emptyView;

    public EzSyncPickerListBinding(ConstraintLayout root, SwipeRefreshLayout refreshLayout, RecyclerView content, EmptyViewBinding emptyView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.content = content;
        this.emptyView = emptyView;
    }

    public static EzSyncPickerListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves the view unattached to the container; the fragment returns
        // binding.root from onCreateView and the framework attaches it.
        View root = inflater.inflate(R.layout.fragment_ez_sync_picker, container, false);
        // The id is set before each lookup, so if a view is absent the exception names the first
        // id that was not found.
        int id = R.id.swipe_refresh;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
        if (refreshLayout != null) {
            id = R.id.recycler_view;
            RecyclerView content = ViewBindings.findChildViewById(root, id);
            if (content != null) {
                id = R.id.empty_view;
                View emptyView = ViewBindings.findChildViewById(root, id);
                if (emptyView != null) {
                    // The root is cast to ConstraintLayout, so the layout's top view must be one.
                    return new EzSyncPickerListBinding((ConstraintLayout) root, refreshLayout, content, EmptyViewBinding.bind(emptyView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
