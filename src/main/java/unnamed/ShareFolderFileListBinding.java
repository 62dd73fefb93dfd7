/*
 * Turns the share-folder list layout into typed references to its root, swipe-refresh container,
 * list view and nested empty view. inflate inflates the layout and passes it to bind, which looks
 * up each required child by id in turn and builds the binding only when all three are found;
 * otherwise it throws.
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
 * View binding of fragment_share_folder_list (ShareFolderListFragment: a pull-to-refresh list or grid of
 * a share folder's items); it stood under ShareFolderListBinding's name, which the DI core
 * also carries.
 */
public final class ShareFolderFileListBinding {
    public final ConstraintLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final EmptyViewBinding emptyView;

    public ShareFolderFileListBinding(ConstraintLayout root, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, EmptyViewBinding emptyView) {
        this.root = root;
        this.emptyView = emptyView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    public static ShareFolderFileListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false for attachToRoot inflates against the container's layout params but leaves
        // adding the view to the caller.
        return bind(inflater.inflate(R.layout.fragment_share_folder_list, container, false));
    }

    public static ShareFolderFileListBinding bind(View root) {
        // id is reassigned before each lookup so the thrown message names the first child not
        // found; for example, a missing recycler_view leaves id at R.id.recycler_view.
        int id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
        if (swipeRefresh != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = R.id.empty_view;
                View emptyView = ViewBindings.findChildViewById(root, id);
                if (emptyView != null) {
                    // The root view must itself be a ConstraintLayout or this cast fails.
                    return new ShareFolderFileListBinding((ConstraintLayout) root, swipeRefresh, recyclerView, EmptyViewBinding.bind(emptyView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
