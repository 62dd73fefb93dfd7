package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View binding of one upload sheet row (item_upload): the source's icon and name, as
 * UploadItemViewHolder finds them.
 */
public final class UploadItemBinding {
    public final ImageView icon;
    public final TextView label;

    public UploadItemBinding(ImageView icon, TextView label) {
        this.icon = icon;
        this.label = label;
    }
}
