package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the lists' load-state footer row.
 */
public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public final LoadMoreFooterBinding binding;

    public LoadMoreViewHolder(View view) {
        super(view);
        this.binding = LoadMoreFooterBinding.bind(view);
    }
}
