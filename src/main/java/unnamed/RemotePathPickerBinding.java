/*
 * Binds the NAS folder picker's layout. inflate builds the layout with no parent, then finds the
 * toolbar, breadcrumbs, folder list and confirm bar by id. The toolbar and confirm bar come
 * wrapped in their own bindings, and the constructor only stores what inflate hands it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

/**
 * View binding of activity_remote_path_picker, the backup settings' NAS folder picker
 * (RemotePathPickerActivity): toolbar, the path's crumbs, the folder list and the confirm bar.
 */
public final class RemotePathPickerBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarWrapper;
    public final BreadCrumbsView breadCrumbs;
    public final RecyclerView list;
    public final BottomConfirmBinding bottomConfirm;

    public RemotePathPickerBinding(LinearLayout root, ToolbarBinding toolbarWrapper, BreadCrumbsView breadCrumbs, RecyclerView list, BottomConfirmBinding bottomConfirm) {
        this.root = root;
        this.toolbarWrapper = toolbarWrapper;
        this.breadCrumbs = breadCrumbs;
        this.list = list;
        this.bottomConfirm = bottomConfirm;
    }

    public static RemotePathPickerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is not attached anywhere, so the
        // caller must add root to a window or container itself.
        View root = inflater.inflate(R.layout.activity_remote_path_picker, null, false);
        // The root is cast to LinearLayout, so the layout's top element has to stay one. The
        // crumbs and list need no cast because findChildViewById is generic.
        return new RemotePathPickerBinding((LinearLayout) root,
                ToolbarBinding.bind(ViewBindings.findChildViewById(root, R.id.toolbar_layout)),
                ViewBindings.findChildViewById(root, R.id.bread_crumbs),
                ViewBindings.findChildViewById(root, R.id.remote_path_list),
                BottomConfirmBinding.bind(ViewBindings.findChildViewById(root, R.id.bottom_confirm_layout)));
    }
}
