package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the file backup's path manager (LocalPathAdapter kind 0), bound once at creation. */
public final class LocalPathHolder extends RecyclerView.ViewHolder {
    public final LocalPathBinding binding;

    public LocalPathHolder(View view) {
        super(view);
        this.binding = LocalPathBinding.bind(view);
    }
}
