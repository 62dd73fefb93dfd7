package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of one charset row (item_encoding): the charset's name and the mark on the one in
 * use. The adapter's decompiled code named it UploadItemBinding, another class than the upload
 * sheet's row binding of that name.
 */
public final class EncodingItemBinding {
    public final TextView title;
    public final ImageView selectedIcon;

    public EncodingItemBinding(TextView title, ImageView selectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
    }
}
