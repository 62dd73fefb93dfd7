package unnamed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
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

    /**
     * Fills the cell with a share-folder file: name, size and its type icon, with the NAS thumbnail
     * over it for images (as the list row loads it).
     */
    public void bindFile(ShareFolderFile file) {
        binding.nameText.setText(file.getFilename());
        binding.sizeText.setText(file.getSizeMessage(itemView.getContext()));
        int icon = file.getThumbnail();
        binding.icon.setImageResource(icon);
        if ("FILE_TYPE_IMAGE".equals(file.getFileType())) {
            String url = ShareFolderRepository.buildThumbnailUrl(file, "le128");
            Glide.with(itemView.getContext().getApplicationContext()).load(url.isEmpty() ? null : file.isEncryptedShareFolderFile() ? new ShareFolderUrl(url, file, 256) : new GlideUrl(url)).centerCrop().placeholder(icon).error(icon).fallback(icon).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.thumbnail);
        } else {
            binding.thumbnail.setImageResource(icon);
        }
    }
}
