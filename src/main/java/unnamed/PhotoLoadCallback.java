package unnamed;

import android.graphics.RectF;
import android.view.View;

import com.velveza.aidata.plus.utilities.component.image.VelvezaPhotoView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The animated-image pages' photo view listeners: a frame that cannot be drawn shows the spinner,
 * puts the zoom back to 1x and has the page load the image again; while zoomed in the pager does not
 * swipe (the drag pans the image).
 */
public final class PhotoLoadCallback implements DrawFailedListener, PhotoViewAttacher.OnMatrixChangedListener {
    /** The page showing the photo view (ShareFolderImageFragment). */
    public interface Host {
        PhotoPageBinding photoBinding();

        void onLoadFailed();

        void setSwipeEnabled(boolean enabled);
    }

    public final Host dialog;

    public PhotoLoadCallback(Host dialog) {
        this.dialog = dialog;
    }

    /**
     * Shows the progress bar, resets the zoom, then notifies the dialog; a missing binding throws
     * instead.
     */
    @Override
    public void onDrawFailed(Exception e) {
        PhotoPageBinding binding = this.dialog.photoBinding();
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.progressBar.setVisibility(View.VISIBLE);
        PhotoPageBinding currentBinding = this.dialog.photoBinding();
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // reset the zoom to 1x around the centre of the image view
        View imageView = currentBinding.photoView;
        // Centre is half of the view's right and bottom edges, e.g. 540 and 960 for a 1080 by 1920
        // view at the origin.
        ((VelvezaPhotoView)imageView).setScale(1.0F, imageView.getRight() / 2, imageView.getBottom() / 2, false);
        this.dialog.onLoadFailed();
    }

    @Override
    public void onMatrixChanged(RectF rect) {
        PhotoPageBinding binding = this.dialog.photoBinding();
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        this.dialog.setSwipeEnabled(!(binding.photoView.getScale() > 1.0F));
    }
}
