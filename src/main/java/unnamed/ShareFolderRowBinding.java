/*
 * Finds the seven views of a folder row by id and keeps them as fields, so an adapter can reach
 * them without searching again. The static bind method does the lookups and checks them, then
 * passes the results to the constructor. It fails with an exception that names the first view it
 * could not find.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/**
 * View binding of item_list_share_folder, a folder row of the share-folder index in list mode: icon,
 * name, path (favourites), and the select area (R.id.select_layout) with its check box and more
 * button.
 */
public final class ShareFolderRowBinding {
    public final ConstraintLayout root;
    public final ImageView iconImage;
    public final TextView nameText;
    public final TextView pathText;
    public final ConstraintLayout selectLayout;
    public final AppCompatCheckBox checkBox;
    public final ImageView moreImage;

    /**
     * Stores the references as given with no null checks. Only bind checks that each view was
     * found, so code that calls the constructor directly gets no such check.
     */
    public ShareFolderRowBinding(ConstraintLayout root, ImageView iconImage, TextView nameText, TextView pathText,
            ConstraintLayout selectLayout, AppCompatCheckBox checkBox, ImageView moreImage) {
        this.root = root;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.pathText = pathText;
        this.selectLayout = selectLayout;
        this.checkBox = checkBox;
        this.moreImage = moreImage;
    }

    /**
     * Looks up the views in a fixed order: icon, name, path, select layout, check box, more
     * button. The first lookup that returns null ends the search. The root view is then cast to
     * ConstraintLayout without any check.
     */
    public static ShareFolderRowBinding bind(View root) {
        // The id variable is set again before each lookup. When a lookup fails, it still holds the
        // id of the view that was missing.
        int id = R.id.icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(root, id);
        if (iconImage != null) {
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(root, id);
            if (nameText != null) {
                id = R.id.path_text;
                TextView pathText = ViewBindings.findChildViewById(root, id);
                if (pathText != null) {
                    id = R.id.select_layout;
                    ConstraintLayout selectLayout = ViewBindings.findChildViewById(root, id);
                    if (selectLayout != null) {
                        id = R.id.check_box;
                        AppCompatCheckBox checkBox = ViewBindings.findChildViewById(root, id);
                        if (checkBox != null) {
                            id = R.id.more_image;
                            ImageView moreImage = ViewBindings.findChildViewById(root, id);
                            if (moreImage != null) {
                                return new ShareFolderRowBinding((ConstraintLayout) root, iconImage, nameText, pathText,
                                        selectLayout, checkBox, moreImage);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the check box is missing, id is R.id.check_box and the message carries
        // its resource name.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
