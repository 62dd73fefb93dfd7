package unnamed;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of the animated-image pages' GIF (kind 0: EzSync's EzSyncFilePreviewFragment, 4:
 * share folder's ShareFolderImageFragment):
 * a GIF that cannot load gives way to the file panel; one that is ready hides the spinner and the
 * panel. Each answers false, so Glide still puts the image into the photo view.
 */
public final class PreviewLoadListener implements RequestListener<GifDrawable> {
    public final int kind;
    public final Object page;

    public PreviewLoadListener(int kind, Object page) {
        this.kind = kind;
        this.page = page;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
                ((EzSyncFilePreviewFragment) this.page).showFileInfo();
                return false;
            case 4:
                ((ShareFolderImageFragment) this.page).showPlaceholder();
                return false;
            default:
                throw new IllegalArgumentException("unknown PreviewLoadListener kind " + this.kind);
        }
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0:
            case 4: {
                PhotoPageBinding binding = this.kind == 0 ? ((EzSyncFilePreviewFragment) this.page).binding : ((ShareFolderImageFragment) this.page).binding;
                binding.progressBar.setVisibility(View.GONE);
                binding.fileInfo.rootView.setVisibility(View.GONE);
                return false;
            }
            default:
                throw new IllegalArgumentException("unknown PreviewLoadListener kind " + this.kind);
        }
    }
}
