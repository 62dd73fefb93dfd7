/*
 * Holds the nine views of a grid file cell and builds itself from an inflated cell view. bind
 * looks up each required child by id in a fixed order and constructs the binding only when all
 * eight are present. The constructor itself checks nothing, so bind is the path that guarantees
 * every field is non-null. The root must be a ConstraintLayout, since bind casts it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of item_grid_file, the grid-mode cell of a file: the thumbnail layout with the type
 * picture (thumbnail) and the loaded image over it (icon), the mask group behind the texts, the
 * name and size, the selection check box and the cover shown over a selected cell.
 */
public final class GridFileBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final Group maskGroup;
    public final TextView nameText;
    public final AppCompatCheckBox selectCheckBox;
    public final LinearLayout selectCover;
    public final TextView sizeText;
    public final ImageView thumbnail;
    public final ConstraintLayout thumbnailLayout;

    /**
     * Stores the references exactly as given; no view is looked up or checked here.
     */
    public GridFileBinding(ConstraintLayout root, ImageView icon, Group maskGroup, TextView nameText,
            AppCompatCheckBox selectCheckBox, LinearLayout selectCover, TextView sizeText, ImageView thumbnail,
            ConstraintLayout thumbnailLayout) {
        this.root = root;
        this.icon = icon;
        this.maskGroup = maskGroup;
        this.nameText = nameText;
        this.selectCheckBox = selectCheckBox;
        this.selectCover = selectCover;
        this.sizeText = sizeText;
        this.thumbnail = thumbnail;
        this.thumbnailLayout = thumbnailLayout;
    }

    /**
     * id is updated before each lookup, so when a view is missing the thrown message names the
     * first id that failed. For example, if icon and mask_group are found but name is not, id
     * still holds R.id.name. The message then ends with that id's full resource name in the
     * package:id/entry form, ending in ":id/name".
     */
    public static GridFileBinding bind(View root) {
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.mask_group;
            Group maskGroup = ViewBindings.findChildViewById(root, id);
            if (maskGroup != null) {
                id = R.id.name;
                TextView nameText = ViewBindings.findChildViewById(root, id);
                if (nameText != null) {
                    id = R.id.select;
                    AppCompatCheckBox selectCheckBox = ViewBindings.findChildViewById(root, id);
                    if (selectCheckBox != null) {
                        id = R.id.select_cover;
                        LinearLayout selectCover = ViewBindings.findChildViewById(root, id);
                        if (selectCover != null) {
                            id = R.id.size;
                            TextView sizeText = ViewBindings.findChildViewById(root, id);
                            if (sizeText != null) {
                                id = R.id.thumbnail;
                                ImageView thumbnail = ViewBindings.findChildViewById(root, id);
                                if (thumbnail != null) {
                                    id = R.id.thumbnail_layout;
                                    ConstraintLayout thumbnailLayout = ViewBindings.findChildViewById(root, id);
                                    if (thumbnailLayout != null) {
                                        // The cast throws ClassCastException if the root passed in
                                        // is not a ConstraintLayout, even when all children were
                                        // found.
                                        return new GridFileBinding((ConstraintLayout) root, icon, maskGroup, nameText,
                                                selectCheckBox, selectCover, sizeText, thumbnail, thumbnailLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. A NullPointerException is thrown rather than
        // returning null, so callers such as GridFileViewHolder's constructor fail at once.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
