package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a list-mode folder row in the share-folder picker (item_list_file). */
public final class ListFolderViewHolder extends RecyclerView.ViewHolder {
    public final FileBackupRecordBinding binding;

    public ListFolderViewHolder(View view) {
        super(view);
        this.binding = FileBackupRecordBinding.bind(view);
    }
}
