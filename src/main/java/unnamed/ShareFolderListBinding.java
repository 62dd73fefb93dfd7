/*
 * Inflates activity_folder_picker and looks up four required children in a fixed order: the
 * toolbar include, the crumbs, the fragment container and the confirm bar. The two included
 * layouts are wrapped in their own bindings. The first child not found stops the lookup and raises
 * a NullPointerException naming that id's resource, so a binding that is returned has every field
 * filled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

/**
 * View binding of activity_folder_picker, the destination folder pickers (ShareFolderPickerActivity,
 * EzSyncPickerActivity): toolbar, the path's crumbs, the list fragment's container and the confirm
 * bar. The name also stood for other merged bindings (list fragments' own bindings now carry
 * their names, e.g. EzSyncFileListBinding) and the DI core (DependencyGraph).
 */
public final class ShareFolderListBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarWrapper;
    public final BreadCrumbsView breadCrumbs;
    public final FragmentContainerView fragmentContainer;
    public final BottomConfirmBinding bottomConfirm;

    public ShareFolderListBinding(ConstraintLayout root, ToolbarBinding toolbarWrapper, BreadCrumbsView breadCrumbs, FragmentContainerView fragmentContainer, BottomConfirmBinding bottomConfirm) {
        this.root = root;
        this.toolbarWrapper = toolbarWrapper;
        this.breadCrumbs = breadCrumbs;
        this.fragmentContainer = fragmentContainer;
        this.bottomConfirm = bottomConfirm;
    }

    /**
     * The layout is inflated with no parent and is not attached, so the caller must add the root
     * to a window or parent itself.
     */
    public static ShareFolderListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_folder_picker, null, false);
        // id is reassigned before each lookup so that, when a lookup fails, the exception below
        // names the id that was being searched for.
        int id = R.id.toolbar_layout;
        View toolbarLayout = ViewBindings.findChildViewById(root, id);
        if (toolbarLayout != null) {
            ToolbarBinding toolbarWrapper = ToolbarBinding.bind(toolbarLayout);
            id = R.id.bread_crumbs;
            BreadCrumbsView breadCrumbs = ViewBindings.findChildViewById(root, id);
            if (breadCrumbs != null) {
                id = R.id.fragment_container;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(root, id);
                if (fragmentContainer != null) {
                    id = R.id.bottom_confirm_layout;
                    View bottomConfirmLayout = ViewBindings.findChildViewById(root, id);
                    if (bottomConfirmLayout != null) {
                        return new ShareFolderListBinding((ConstraintLayout) root, toolbarWrapper, breadCrumbs, fragmentContainer, BottomConfirmBinding.bind(bottomConfirmLayout));
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; id still holds that view's id.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
