/*
 * RecyclerView view holder that keeps the LoginListAdapter it was built with alongside its item
 * view.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LoginListAdapter adapter;

    public ItemViewHolder(LoginListAdapter loginListAdapter, View view) {
        super(view);
        this.adapter = loginListAdapter;
    }
}
