/*
 * Binds one LocalFile into a list row through a view binding. The row gets the file's name, an
 * icon or image thumbnail, and a detail line. Folders and volumes get the folder icon and no
 * detail line. Other entries show their modification time and size.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

public final class ListFileViewHolder extends RecyclerView.ViewHolder {
    /**
     * Must be assigned before bind is called; bind reads it without a null check.
     */
    public FileBackupRecordBinding binding;

    public final void bind(LocalFile localFile) {
        FileBackupRecordBinding fileBackupRecordBinding = this.binding;
        TextView fileNameTextView = fileBackupRecordBinding.nameText;
        TextView fileDetailTextView = fileBackupRecordBinding.infoText;
        ImageView fileThumbnailImageView = fileBackupRecordBinding.thumbnailImage;
        fileNameTextView.setText(localFile.getName());
        View view = this.itemView;
        // Folders, volumes and SD-card volumes all use the folder icon, whatever their own
        // thumbnail is.
        if (Checks.areEqual(localFile.getType(), "folder") || Checks.areEqual(localFile.getType(), "volume") || Checks.areEqual(localFile.getType(), "volume_sd_card")) {
            fileThumbnailImageView.setImageResource(R.drawable.ic_file_thumbnail_folder);
        } else {
            int thumbnail = localFile.getThumbnail();
            if (Checks.areEqual(localFile.getFileType(), "FILE_TYPE_IMAGE")) {
                // Only image files with a non-empty path are loaded. While the load runs, and on
                // error or a null model, the file's own thumbnail resource is shown.
                if (localFile.getPath().length() != 0) {
                    com.bumptech.glide.Glide.with(view.getContext()).load(localFile.getPath()).centerCrop().placeholder(thumbnail).error(thumbnail).fallback(thumbnail).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE).into(fileThumbnailImageView);
                }
            } else {
                // Non-image files show their thumbnail resource directly.
                fileThumbnailImageView.setImageResource(thumbnail);
            }
        }
        // Folders and volumes show no modification time or size.
        String type = localFile.getType();
        // Each hash test is confirmed with equals, so an unrelated type with the same hash still
        // falls through to the detail line.
        int iHashCode = type.hashCode();
        if (iHashCode == -1268966290) {
            if (type.equals("folder")) {
                // 8 is View.GONE, so the row collapses the detail line instead of leaving a blank
                // gap.
                fileDetailTextView.setVisibility(8);
                return;
            }
        } else if (iHashCode != -810883302) {
            if (iHashCode == 1423000601 && type.equals("volume_sd_card")) {
                fileDetailTextView.setVisibility(8);
                return;
            }
        } else if (type.equals("volume")) {
            fileDetailTextView.setVisibility(8);
            return;
        }
        String modifyTimeMessage = localFile.getModifyTimeMessage();
        Context context = view.getContext();
        // The text is the modify-time message, then " - ", then the size message, for example
        // "time - size".
        fileDetailTextView.setText(modifyTimeMessage + " - " + localFile.getSizeMessage(context));
        // 0 is View.VISIBLE; this undoes GONE left over when a recycled row last showed a folder.
        fileDetailTextView.setVisibility(0);
    }

    public ListFileViewHolder(View view) {
        super(view);
    }
}
