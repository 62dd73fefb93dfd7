/*
 * Inflates the local file picker layout and looks up its views once, grouping the toolbar, the
 * empty-folder hint and the bottom confirm bar into small holder classes, so a screen reaches them
 * as binding.toolbarLayout.toolbar and the like. All lookups run in the private constructor,
 * reached only through inflate, so every field is set before the binding is returned. The root
 * view must be a ConstraintLayout, since the constructor casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

/** View binding of the local file pickers (layout activity_local_file_picker), written by hand. */
public final class ActivityBinding {
    public final ConstraintLayout rootView;
    public final ToolbarLayout toolbarLayout;
    public final BreadCrumbsView breadCrumbs;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView fileList;
    public final EmptyHint folderEmptyHint;
    public final BottomConfirm bottomConfirmLayout;

    private ActivityBinding(View root) {
        rootView = (ConstraintLayout) root;
        // The toolbar is searched in the whole tree and stored as found, so a layout without
        // R.id.toolbar gives a ToolbarLayout holding null.
        toolbarLayout = new ToolbarLayout(root.findViewById(R.id.toolbar));
        breadCrumbs = root.findViewById(R.id.bread_crumbs);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        fileList = root.findViewById(R.id.file_list);
        // EmptyHint looks up hint_text inside the hint layout at once, so folder_empty_hint must
        // be present or this constructor throws.
        folderEmptyHint = new EmptyHint(root.findViewById(R.id.folder_empty_hint));
        // Both confirm views are found from the root, not from a sub-layout, so the first view
        // with each id anywhere in the tree is taken.
        bottomConfirmLayout = new BottomConfirm(root.findViewById(R.id.confirm_button), root.findViewById(R.id.select_count));
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached and
        // without parent layout params.
        return new ActivityBinding(inflater.inflate(R.layout.activity_local_file_picker, null, false));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static final class ToolbarLayout {
        public final Toolbar toolbar;

        ToolbarLayout(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    public static final class EmptyHint {
        public final LinearLayout root;
        public final TextView hintText;

        EmptyHint(LinearLayout root) {
            this.root = root;
            this.hintText = root.findViewById(R.id.hint_text);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }

    public static final class BottomConfirm {
        public final Button confirmButton;
        public final TextView selectCount;

        BottomConfirm(Button confirmButton, TextView selectCount) {
            this.confirmButton = confirmButton;
            this.selectCount = selectCount;
        }
    }
}
