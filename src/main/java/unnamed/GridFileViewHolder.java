package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a grid-mode file cell (item_grid_file); the adapters fill its binding.
 */
public final class GridFileViewHolder extends RecyclerView.ViewHolder {
    public GridFileBinding binding;

    public GridFileViewHolder(View view) {
        super(view);
        this.binding = GridFileBinding.bind(view);
    }
}
