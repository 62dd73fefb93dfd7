package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The EzSync viewer's still-image page (FilePagerAdapter's FILE_TYPE_IMAGE case for an image that
 * is not animated): the animated-image page's view, showing the NAS's le1080 image of the file, or
 * the file itself while "load original images" is on (the viewer's menu). A failed load shows the
 * file's information instead.
 */
public final class EzSyncImageFragment extends EzSyncFilePreviewFragment {
    @Override
    public void loadPreview() {
        Context context = getContext();
        if (this.file == null || context == null) {
            showFileInfo();
            return;
        }
        EzSyncFileRepository repository = EzSyncFileRepository.Companion.getInstance(context);
        boolean isRecycle = getViewModel().isBusy;
        String url = SettingsHolder.Companion.getInstance(context).isLoadOriginalImages()
                ? repository.getDownloadUrl(this.file, isRecycle)
                : repository.getThumbnailUrl(this.file, isRecycle, 0);
        if (url == null) {
            showFileInfo();
            return;
        }
        Glide.with(context.getApplicationContext()).clear(this.binding.photoView);
        Glide.with(context.getApplicationContext()).load(url).listener(new ImageRequestListener(0, this))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(this.binding.photoView);
    }
}
