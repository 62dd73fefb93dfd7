package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.velveza.aidata.plus.utilities.component.image.VelvezaPhotoView;

public final class PhotoLoadCallback implements lq3, qn {
    public final PhotoViewDialog dialog;

    public PhotoLoadCallback(PhotoViewDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Shows the progress bar, resets the zoom, then notifies the dialog; a missing binding throws
     * instead.
     */
    @Override
    public void a(Exception e) {
        ShareFolderListBinding binding = this.dialog.binding;
        if (binding == null) {
            ni2.l("binding");
            throw null;
        }

        ((ProgressBar)binding.progressBar).setVisibility(View.VISIBLE);
        ShareFolderListBinding currentBinding = this.dialog.binding;
        if (currentBinding == null) {
            ni2.l("binding");
            throw null;
        }

        // reset the zoom to 1x around the centre of the image view
        u14 attacher = ((VelvezaPhotoView)currentBinding.photoView).attacher;
        View imageView = attacher.c0;
        // Centre is half of the view's right and bottom edges, e.g. 540 and 960 for a 1080 by 1920
        // view at the origin.
        attacher.f(1.0F, imageView.getRight() / 2, imageView.getBottom() / 2, false);
        this.dialog.onLoadFailed();
    }

    @Override
    public void b() {
        ShareFolderListBinding binding = this.dialog.binding;
        if (binding == null) {
            ni2.l("binding");
            throw null;
        }

        this.dialog.setSwipeEnabled(!(((VelvezaPhotoView)binding.photoView).getScale() > 1.0F));
    }
}
