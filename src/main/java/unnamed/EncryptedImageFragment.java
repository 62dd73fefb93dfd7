package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;

/**
 * The share-folder viewer's page of a still image in an encrypted share folder (FilePagerAdapter
 * kind 2): the animated-image page's view, showing the NAS's le1080 image of the file as the
 * information page does for such a file (a ShareFolderUrl of side 1440, kept in no disk cache).
 * A failed load shows the file panel (name, size, open with).
 */
public final class EncryptedImageFragment extends ShareFolderImageFragment {
    @Override
    public void loadPreview() {
        ShareFolderFile file = this.file;
        Context context = getContext();
        if (file == null || context == null) {
            showPlaceholder();
            return;
        }
        String url = ((ShareFolderImageViewModel) previewViewModel.getValue()).getTranscodedUrl(file);
        Glide.with(context.getApplicationContext()).clear(this.binding.photoView);
        Glide.with(context.getApplicationContext()).load(new ShareFolderUrl(url, file, 1440)).dontTransform()
                .listener(new ImageRequestListener(7, this))
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(this.binding.photoView);
    }
}
