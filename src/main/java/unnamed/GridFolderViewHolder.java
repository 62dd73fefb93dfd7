package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;

/**
 * Holder of a grid-mode folder cell (item_grid_folder).
 */
public final class GridFolderViewHolder extends RecyclerView.ViewHolder {
    public GridFolderBinding binding;

    public GridFolderViewHolder(View view) {
        super(view);
        this.binding = GridFolderBinding.bind(view);
    }

    /**
     * An EzSync folder cell: the folder's name and icon, or the recycle bin's label and icon.
     */
    public void bind(EzSyncFile folder) {
        if (Intrinsics.areEqual(folder.getType(), "recycleBin")) {
            binding.nameText.setText(itemView.getContext().getString(R.string.label_recycle_bin));
            binding.icon.setImageResource(R.drawable.ic_file_thumbnail_recycle_bin_ezsync);
        } else {
            binding.nameText.setText(folder.getName());
            binding.icon.setImageResource(R.drawable.ic_file_thumbnail_folder_ezsync);
        }
    }
}
