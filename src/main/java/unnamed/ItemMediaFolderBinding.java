/*
 * Holds the child views of one media folder row, each looked up once by id from the row's root.
 * Callers can then fill the cover, title, count, path, type icon and check box without searching
 * again. bind is the only way to build one, since the constructor is private.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/** View binding of item_media_folder: a phone media folder with its cover, name, count and path. */
public final class ItemMediaFolderBinding {
    public final View root;
    public final ImageView folderCover;
    public final TextView folderTitle;
    public final TextView folderCount;
    public final TextView folderPath;
    public final ImageView typeIcon;
    public final AppCompatCheckBox checkBox;

    private ItemMediaFolderBinding(View root, ImageView folderCover, TextView folderTitle, TextView folderCount,
            TextView folderPath, ImageView typeIcon, AppCompatCheckBox checkBox) {
        this.root = root;
        this.folderCover = folderCover;
        this.folderTitle = folderTitle;
        this.folderCount = folderCount;
        this.folderPath = folderPath;
        this.typeIcon = typeIcon;
        this.checkBox = checkBox;
    }

    /**
     * Each child is found by id under root through ViewBindings.findChildViewById. Nothing here
     * checks the results, so a layout that lacks one of these ids leaves that field null.
     */
    public static ItemMediaFolderBinding bind(View root) {
        return new ItemMediaFolderBinding(root,
                ViewBindings.findChildViewById(root, R.id.folder_cover),
                ViewBindings.findChildViewById(root, R.id.folder_title),
                ViewBindings.findChildViewById(root, R.id.folder_count),
                ViewBindings.findChildViewById(root, R.id.folder_path),
                ViewBindings.findChildViewById(root, R.id.type_icon),
                ViewBindings.findChildViewById(root, R.id.check_box));
    }
}
