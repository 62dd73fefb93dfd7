package unnamed;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;

import java.io.FileNotFoundException;

/**
 * The library's image events of a VelvezaSubsamplingScaleImageView, handed to the listeners its
 * page set: loaded to imageLoadedListener, a failed full-image load to imageLoadErrorListener
 * (EmptyShell for a missing file, EmptyHolder otherwise).
 */
public final class ImageViewEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    public final VelvezaSubsamplingScaleImageView view;

    public ImageViewEventListener(VelvezaSubsamplingScaleImageView view) {
        this.view = view;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onImageLoaded() {
        ImageLoadedListener listener = view.imageLoadedListener;
        if (listener != null) {
            listener.onImageLoaded();
        }
    }

    @Override
    public void onPreviewLoadError(Exception e) {
    }

    @Override
    public void onImageLoadError(Exception e) {
        ResultCallback callback = view.imageLoadErrorListener;
        if (callback != null) {
            callback.onResult(e instanceof FileNotFoundException ? new EmptyShell() : new EmptyHolder());
        }
    }

    @Override
    public void onTileLoadError(Exception e) {
    }

    @Override
    public void onPreviewReleased() {
    }
}
