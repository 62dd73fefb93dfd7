package unnamed;

import android.view.View;

import java.util.Locale;

/**
 * The local image page's image events (LocalFileViewerFragment): while the image is zoomed in
 * past its smallest scale the pager does not swipe (the drag pans the image); a loaded image
 * hides the spinner; an image that cannot be shown gives way to the file panel (open with).
 */
public final class ImageEventListener implements ImageScaleListener, ImageLoadedListener, ResultCallback {
    public final LocalFileViewerFragment fragment;

    public ImageEventListener(LocalFileViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageScaleChanged(float scale) {
        FullscreenImageBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        // Compared at two decimals, as the other image pages do, so rounding at the smallest
        // scale does not count as zoomed in.
        double current = Double.parseDouble(String.format(Locale.US, "%.2f", scale));
        double smallest = Double.parseDouble(String.format(Locale.US, "%.2f", binding.imageView.getMinScale()));
        fragment.setPagingEnabled(current <= smallest);
    }

    @Override
    public void onImageLoaded() {
        FullscreenImageBinding binding = fragment.binding;
        if (binding != null) {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResult(ImageLoadError result) {
        fragment.showFileInfo();
    }
}
