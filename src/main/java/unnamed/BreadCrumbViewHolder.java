/*
 * Holds one crumb's item view and the binding that ViewModelLazy.bind builds from it at
 * construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BreadCrumbViewHolder extends RecyclerView.ViewHolder {
    public final ViewModelLazy binding;

    public BreadCrumbViewHolder(View itemView) {
        super(itemView);
        binding = ViewModelLazy.bind(itemView);
    }
}
