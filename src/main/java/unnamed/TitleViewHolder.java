package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a title row (item_list_title) of the share-folder index.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final ListTitleBinding binding;

    public TitleViewHolder(View view) {
        super(view);
        this.binding = ListTitleBinding.bind(view);
    }
}
