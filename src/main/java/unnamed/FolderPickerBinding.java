package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

/**
 * View binding of activity_share_folder_picker, the folder pickers' screen (ShareFolderPickerActivity,
 * EzSyncPickerActivity): the included toolbar, the breadcrumbs, the container the folder fragments
 * go into and the bottom confirm bar. It stood under ShareFolderListBinding's name, which other
 * bindings and the DI core also carry.
 */
public final class FolderPickerBinding {
    public final ConstraintLayout root;
    public final ToolbarIncludeBinding toolbarWrapper;
    public final BreadCrumbsView breadCrumbs;
    public final FragmentContainerView fragmentContainer;
    public final BottomConfirmBinding bottomConfirm;

    public FolderPickerBinding(ConstraintLayout root, ToolbarIncludeBinding toolbarWrapper, BreadCrumbsView breadCrumbs,
            FragmentContainerView fragmentContainer, BottomConfirmBinding bottomConfirm) {
        this.root = root;
        this.toolbarWrapper = toolbarWrapper;
        this.breadCrumbs = breadCrumbs;
        this.fragmentContainer = fragmentContainer;
        this.bottomConfirm = bottomConfirm;
    }

    public static FolderPickerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_share_folder_picker, null, false);
        int id = R.id.toolbar_layout;
        View toolbarView = ViewBindings.findChildViewById(root, id);
        if (toolbarView != null) {
            ToolbarIncludeBinding toolbarWrapper = ToolbarIncludeBinding.bind(toolbarView);
            id = R.id.bread_crumbs;
            BreadCrumbsView breadCrumbs = ViewBindings.findChildViewById(root, id);
            if (breadCrumbs != null) {
                id = R.id.fragment_container;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(root, id);
                if (fragmentContainer != null) {
                    id = R.id.layout_bottom_confirm;
                    View bottomView = ViewBindings.findChildViewById(root, id);
                    if (bottomView != null) {
                        return new FolderPickerBinding((ConstraintLayout) root, toolbarWrapper, breadCrumbs,
                                fragmentContainer, BottomConfirmBinding.bind(bottomView));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
