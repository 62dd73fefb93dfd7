/*
 * Fills one list row from an EzSyncFile. The text and thumbnail depend on its type: "folder",
 * "recycleBin", or anything else, which is treated as a file. The constructor leaves `binding`
 * null, so it must be assigned before bind is called. For files whose file type is
 * "FILE_TYPE_IMAGE", the thumbnail is loaded through Glide from a URL supplied by
 * EzSyncFileRepository. All other files show their thumbnail drawable directly.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

public final class EzSyncFileViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not set by the constructor. bind dereferences it without a null check.
     */
    public FileBackupRecordBinding binding;

    public EzSyncFileViewHolder(View view) {
        super(view);
    }

    public void bind(EzSyncFile resource, boolean isDirectMode) {
        FileBackupRecordBinding binding = this.binding;

        boolean isFolder = Intrinsics.areEqual(resource.getType(),"folder");
        View itemView = this.itemView;
        if (isFolder) {
            binding.nameText.setText(resource.getName());
            // Folder and recycle-bin rows hide the info line. The file branch sets it VISIBLE
            // again, because a reused row may still have it hidden from an earlier bind.
            binding.infoText.setVisibility(View.GONE);
        }
        else if (Intrinsics.areEqual(resource.getType(),"recycleBin")){
            binding.nameText.setText(itemView.getContext().getString(R.string.label_recycle_bin));
            binding.infoText.setVisibility(View.GONE);
        }
        else  {
            String modifyTimeMessage = resource.getModifyTimeMessage();
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The info line joins modification time and size with " - " between them.
            String info = UrlBuilder.concat(modifyTimeMessage, " - ", resource.getSizeMessage(context));
            TextView nameView = binding.nameText;
            TextView infoView = binding.infoText;
            nameView.setText(resource.getName());
            infoView.setText(info);
            infoView.setVisibility(View.VISIBLE);
        }

        String resourceType = resource.getType();
        // Any pending Glide request on this view is cancelled first, so an image from a previous
        // bind of this row cannot arrive late and replace the thumbnail chosen below.
        Glide.with(itemView.getContext().getApplicationContext()).clear(binding.thumbnailImage);
        if (Intrinsics.areEqual(resourceType,"folder")) {
            binding.thumbnailImage.setImageResource(R.drawable.ic_file_thumbnail_folder_ezsync);
        } else if (Intrinsics.areEqual(resourceType,"recycleBin")) {
            binding.thumbnailImage.setImageResource(R.drawable.ic_file_thumbnail_recycle_bin_ezsync);
        } else {
            int thumbnail = resource.getThumbnail();
            if (Intrinsics.areEqual(resource.getFileType(),"FILE_TYPE_IMAGE")) {
                Glide.with(itemView.getContext().getApplicationContext()).clear(binding.thumbnailImage);
                Context applicationContext = itemView.getContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // A null URL falls back to the static thumbnail drawable.
                String url = EzSyncFileRepository.getInstance(applicationContext).getThumbnailUrl(resource, isDirectMode, 52);
                if (url != null) {
                    Glide.with(itemView.getContext().getApplicationContext())
                            .load(new GlideUrl(url)).centerCrop().placeholder(thumbnail).error(thumbnail).fallback(thumbnail).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.thumbnailImage);
                } else {
                    binding.thumbnailImage.setImageResource(thumbnail);
                }
            } else {
                binding.thumbnailImage.setImageResource(thumbnail);
            }

        }

    }
}
