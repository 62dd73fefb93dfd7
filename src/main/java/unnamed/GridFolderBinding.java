/*
 * Holds the six views of a grid folder cell and builds itself from an inflated cell view. bind
 * checks the five children in a fixed order and throws if any is absent, while the constructor
 * stores the references unchecked.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of item_grid_folder, the grid-mode cell of a folder: the select area with the folder
 * icon and the selection check box, the name, and the cover shown over a selected cell.
 */
public final class GridFolderBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout selectLayout;
    public final ImageView icon;
    public final AppCompatCheckBox selectCheckBox;
    public final TextView nameText;
    public final LinearLayout selectCover;

    public GridFolderBinding(ConstraintLayout root, ConstraintLayout selectLayout, ImageView icon,
            AppCompatCheckBox selectCheckBox, TextView nameText, LinearLayout selectCover) {
        this.root = root;
        this.selectLayout = selectLayout;
        this.icon = icon;
        this.selectCheckBox = selectCheckBox;
        this.nameText = nameText;
        this.selectCover = selectCover;
    }

    /**
     * Lookups run in the order select_layout, icon, select, name, select_cover, and id always
     * holds the one being looked up. A failure therefore names the first missing view: for
     * example, R.id.select when the check box is absent even though the select layout and icon
     * were found.
     */
    public static GridFolderBinding bind(View root) {
        int id = R.id.select_layout;
        ConstraintLayout selectLayout = ViewBindings.findChildViewById(root, id);
        if (selectLayout != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = R.id.select;
                AppCompatCheckBox selectCheckBox = ViewBindings.findChildViewById(root, id);
                if (selectCheckBox != null) {
                    id = R.id.name;
                    TextView nameText = ViewBindings.findChildViewById(root, id);
                    if (nameText != null) {
                        id = R.id.select_cover;
                        LinearLayout selectCover = ViewBindings.findChildViewById(root, id);
                        if (selectCover != null) {
                            // The root is cast to ConstraintLayout here, so a different root type
                            // fails with ClassCastException after all lookups succeed.
                            return new GridFolderBinding((ConstraintLayout) root, selectLayout, icon, selectCheckBox,
                                    nameText, selectCover);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The message turns id into its full resource name
        // through the root's resources.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
