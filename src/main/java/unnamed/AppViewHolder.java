package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one app row in the share sheet's list (MultiViewAdapter viewType 0).
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final AppItemBinding binding;

    public AppViewHolder(View itemView) {
        super(itemView);
        this.binding = AppItemBinding.bind(itemView);
    }
}
