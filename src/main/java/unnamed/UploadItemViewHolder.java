/*
 * Row holder for the upload list that looks up the icon and name child views once, at
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

public final class UploadItemViewHolder extends RecyclerView.ViewHolder {
    public final UploadItemBinding binding;

    public UploadItemViewHolder(View itemView) {
        super(itemView);
        // i tracks the ID being looked up so the error names whichever view is missing. The icon
        // is checked first, so when both are absent only the icon is reported.
        int i = R.id.upload_item_icon;
        ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.upload_item_icon);
        if (iconImageView != null) {
            i = R.id.upload_item_name;
            TextView itemNameTextView = (TextView) ViewBindings.findChildViewById(itemView, R.id.upload_item_name);
            if (itemNameTextView != null) {
                // The root view must be a ConstraintLayout or this cast throws ClassCastException.
                ConstraintLayout uploadItemLayout = (ConstraintLayout) itemView;
                this.binding = new UploadItemBinding(iconImageView, itemNameTextView);
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(i)));
        }
    }
}
