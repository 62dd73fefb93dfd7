/*
 * Builds the view holder for one charset row. It looks up the title text and the selected-mark
 * image inside the row view and wraps them in an EncodingItemBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.R;

/** Holds one charset row of MultiItemAdapter kind 0 with its binding. */
public final class EncodingItemHolder extends RecyclerView.ViewHolder {
    public final EncodingItemBinding binding;

    public EncodingItemHolder(View itemView) {
        super(itemView);
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(itemView, id);
        if (title != null) {
            id = R.id.selected_icon;
            ImageView selectedIcon = ViewBindings.findChildViewById(itemView, id);
            if (selectedIcon != null) {
                this.binding = new EncodingItemBinding(title, selectedIcon);
                return;
            }
        }
        // id still holds the lookup that failed. It is R.id.title when the title is missing, or
        // R.id.selected_icon when only the icon is missing, so the message names the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }
}
