package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for an item
 */
public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    /**
     * Constant view type value, kept here for adapters that use a single type.
     */
    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * Constructor
     *
     * @param itemView view for item
     */
    public ItemViewHolder3(View itemView) {
        super(itemView);
    }
}
