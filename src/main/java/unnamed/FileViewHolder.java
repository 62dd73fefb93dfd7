/*
 * Binds one ShareFolderFile to a list row through FileBackupRecordBinding, choosing among three
 * layouts: recycle bin, directory or regular file. Regular files show a detail line made of time
 * and size. Image files get a Glide thumbnail from a URL built by ShareFolderRepository, with the
 * file's own thumbnail resource as placeholder, error and fallback image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final FileBackupRecordBinding binding;

    public FileViewHolder(View view) {
        super(view);
        this.binding = FileBackupRecordBinding.bind(view);
    }

    /**
     * The checks run in order, so a recycle-bin entry is never shown as a directory. Each branch
     * sets the info line's visibility itself because rows are reused.
     */
    public final void bindFile(ShareFolderFile shareFolderFile) {
        if (shareFolderFile.isRecycleBin()) {
            this.binding.nameText.setText(this.itemView.getContext().getString(R.string.label_recycle_bin));
            // 8 is View.GONE, which removes the detail line from the layout.
            this.binding.infoText.setVisibility(8);
            this.binding.thumbnailImage.setImageResource(R.drawable.ic_file_thumbnail_recycle_bin);
            return;
        }
        if (shareFolderFile.isDirectory()) {
            FileBackupRecordBinding fileBackupRecordBinding = this.binding;
            TextView textView = fileBackupRecordBinding.nameText;
            ImageView imageView = fileBackupRecordBinding.thumbnailImage;
            textView.setText(shareFolderFile.getFilename());
            fileBackupRecordBinding.infoText.setVisibility(8);
            // CIFS roots are directories too, and they take their own icon in place of the folder
            // icon.
            if (shareFolderFile.isCifsRoot()) {
                imageView.setImageResource(R.drawable.ic_file_thumbnail_cifs);
                return;
            }
            imageView.setImageResource(R.drawable.ic_file_thumbnail_folder);
            return;
        }
        String modifyTimeMessage = shareFolderFile.getModifyTimeMessage();
        Context context2 = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // For example, a modify text of "Yesterday" and a size text of "3 MB" give "Yesterday - 3
        // MB".
        String details = ApiServiceFactory.concat(modifyTimeMessage, " - ", shareFolderFile.getSizeMessage(context2));
        FileBackupRecordBinding fileBackupRecordBinding2 = this.binding;
        TextView textView2 = fileBackupRecordBinding2.nameText;
        TextView textView3 = fileBackupRecordBinding2.infoText;
        ImageView imageView2 = fileBackupRecordBinding2.thumbnailImage;
        textView2.setText(shareFolderFile.getFilename());
        textView3.setText(details);
        // 0 is View.VISIBLE; it is needed because a reused row may have had this line hidden.
        textView3.setVisibility(0);
        int thumbnail = shareFolderFile.getThumbnail();
        if (Intrinsics.areEqual(shareFolderFile.getFileType(), "FILE_TYPE_IMAGE")) {
            // Clearing first cancels any load still pending for this reused ImageView, so an image
            // meant for an earlier row cannot land in it.
            Glide.with(this.itemView.getContext().getApplicationContext()).clear(imageView2);
            Context applicationContext = this.itemView.getContext().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The repository (the NAS address and session) is set up before the thumbnail URL is built.
            ShareFolderRepository.getInstance(applicationContext);
            String url = ShareFolderRepository.buildThumbnailUrl(shareFolderFile, "le128");
            // An empty URL loads null, so Glide shows the fallback resource. Encrypted files go
            // through ShareFolderUrl with 256 and all others through a plain GlideUrl. Disk
            // caching is off, so each bind fetches again unless the image is still in memory.
            Glide.with(this.itemView.getContext().getApplicationContext()).load(url.isEmpty() ? null : shareFolderFile.isEncryptedShareFolderFile() ? new ShareFolderUrl(url, shareFolderFile, 256) : new GlideUrl(url)).centerCrop().placeholder(thumbnail).error(thumbnail).fallback(thumbnail).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView2);
            return;
        }
        // Non-image files show only the static thumbnail resource.
        imageView2.setImageResource(thumbnail);
    }
}
