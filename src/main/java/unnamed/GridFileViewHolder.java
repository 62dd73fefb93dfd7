package unnamed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.velveza.aidata.plus.offline.data.LocalFile;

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

    /** Fills the cell with a local file (the local lists' adapters): name, size and its thumbnail. */
    public void bind(LocalFile file) {
        binding.nameText.setText(file.getName());
        binding.sizeText.setText(file.getSizeMessage(itemView.getContext()));
        int icon = file.getThumbnail();
        binding.icon.setImageResource(icon);
        if ("FILE_TYPE_IMAGE".equals(file.getFileType()) && file.getPath().length() != 0) {
            Glide.with(itemView.getContext()).load(file.getPath()).centerCrop().placeholder(icon).error(icon).into(binding.thumbnail);
        } else {
            binding.thumbnail.setImageResource(icon);
        }
    }
}
