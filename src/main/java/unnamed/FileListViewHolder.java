package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a folder row of the share-folder index in list mode (item_list_share_folder).
 */
public final class FileListViewHolder extends RecyclerView.ViewHolder {
    public final ShareFolderRowBinding binding;

    public FileListViewHolder(View view) {
        super(view);
        this.binding = ShareFolderRowBinding.bind(view);
    }
}
