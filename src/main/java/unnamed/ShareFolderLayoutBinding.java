/*
 * Holds references to a root ConstraintLayout, a BottomConfirmBinding stored as toolbar, a
 * BreadCrumbsView and a nested ShareFolderRecyclerViewBinding. All four are fixed at construction.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

public final class ShareFolderLayoutBinding {
    public final ConstraintLayout rootView;
    public final BottomConfirmBinding toolbar;
    public final BreadCrumbsView breadCrumbs;
    public final ShareFolderRecyclerViewBinding contentBinding;

    public ShareFolderLayoutBinding(ConstraintLayout constraintLayout, BottomConfirmBinding bottomConfirmBinding, BreadCrumbsView breadCrumbsView, ShareFolderRecyclerViewBinding shareFolderRecyclerViewBinding) {
        this.rootView = constraintLayout;
        this.toolbar = bottomConfirmBinding;
        this.breadCrumbs = breadCrumbsView;
        this.contentBinding = shareFolderRecyclerViewBinding;
    }
}
