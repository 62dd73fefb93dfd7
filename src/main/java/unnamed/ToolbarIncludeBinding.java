/*
 * Binds an inflated toolbar layout, whose root must be a ConstraintLayout, to its toolbar and
 * avatar ImageView children. bind looks the children up by ID in order, and if one is absent it
 * throws with the resource name of the first missing ID.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of the included toolbar layout (a toolbar and the user's avatar icon); it stood
 * under the merged class ExportActionsLambda's name as its kind 12.
 */
public final class ToolbarIncludeBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final ImageView avatar;

    public ToolbarIncludeBinding(ConstraintLayout root, Toolbar toolbar, ImageView avatar) {
        this.root = root;
        this.toolbar = toolbar;
        this.avatar = avatar;
    }

    public static ToolbarIncludeBinding bind(View root) {
        // id tracks which lookup is under way, so the error names the toolbar if it is missing,
        // and names the user icon only when the toolbar was found.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar != null) {
            id = R.id.user_icon;
            ImageView userIcon = ViewBindings.findChildViewById(root, R.id.user_icon);
            if (userIcon != null) {
                return new ToolbarIncludeBinding((ConstraintLayout) root, toolbar, userIcon);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
