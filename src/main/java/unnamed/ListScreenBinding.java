/*
 * Holds the views of one list screen, all passed to the constructor: the root ConstraintLayout, an
 * included ContentBinding, a RecyclerView, a SwipeRefreshLayout and a Toolbar. The fields are
 * final and assigned only in the constructor, so each binding keeps one fixed set of views.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding {

    public final Toolbar toolbar;

    public final ConstraintLayout rootView;

    public ListScreenBinding(ConstraintLayout constraintLayout, ContentBinding contentBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.contentLayout = contentBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final ContentBinding contentLayout;
    public final RecyclerView recyclerView;
}
