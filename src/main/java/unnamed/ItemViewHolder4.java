/*
 * RecyclerView item holder that builds its binding once, at construction, from the item view with
 * ViewModelLazy.bind.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder4 extends androidx.recyclerview.widget.o {
    public final ViewModelLazy binding;

    public ItemViewHolder4(View view) {
        super(view);
        this.binding = ViewModelLazy.bind(view);
    }
}
