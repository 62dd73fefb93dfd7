package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of MediaFolderAdapter (item_media_folder) with its views. */
public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final ItemMediaFolderBinding repository;

    public FolderViewHolder(View itemView) {
        super(itemView);
        this.repository = ItemMediaFolderBinding.bind(itemView);
    }
}
