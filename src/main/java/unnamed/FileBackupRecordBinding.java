/*
 * Wraps the views of one list-mode file row. bind looks up each required child under the row's
 * root and either returns a binding that holds all of them or throws, so a binding it returns
 * never has a null field.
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
 * View binding of item_list_file, the list-mode row of a file or folder: the select area
 * (rootLayout, R.id.select_layout) with the thumbnail and the selection check box, the name and the
 * info line (time and size).
 */
public final class FileBackupRecordBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnailImage;
    public final AppCompatCheckBox selectCheckBox;
    public final TextView nameText;
    public final TextView infoText;

    public FileBackupRecordBinding(ConstraintLayout root, ConstraintLayout rootLayout, ImageView thumbnailImage,
            AppCompatCheckBox selectCheckBox, TextView nameText, TextView infoText) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.selectCheckBox = selectCheckBox;
        this.nameText = nameText;
        this.infoText = infoText;
    }

    /**
     * Lookups run in a fixed nested order, and id is reassigned before each one, so when a lookup
     * fails id still holds the missing view's id. For example, if select_layout and
     * thumbnail_image are found but select_check_box is not, the inner branches are skipped and id
     * is R.id.select_check_box.
     */
    public static FileBackupRecordBinding bind(View root) {
        int id = R.id.select_layout;
        ConstraintLayout selectLayout = ViewBindings.findChildViewById(root, id);
        if (selectLayout != null) {
            id = R.id.thumbnail_image;
            ImageView thumbnailImage = ViewBindings.findChildViewById(root, id);
            if (thumbnailImage != null) {
                id = R.id.select_check_box;
                AppCompatCheckBox selectCheckBox = ViewBindings.findChildViewById(root, id);
                if (selectCheckBox != null) {
                    id = R.id.name_text;
                    TextView nameText = ViewBindings.findChildViewById(root, id);
                    if (nameText != null) {
                        id = R.id.info_text;
                        TextView infoText = ViewBindings.findChildViewById(root, id);
                        if (infoText != null) {
                            // The root itself is cast to ConstraintLayout, so a row layout whose
                            // root is another view type fails here with a ClassCastException even
                            // when every child is found.
                            return new FileBackupRecordBinding((ConstraintLayout) root, selectLayout, thumbnailImage,
                                    selectCheckBox, nameText, infoText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
