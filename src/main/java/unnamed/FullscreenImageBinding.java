/*
 * Inflates the local image page's layout and keeps its root, image view, spinner and file panel as
 * final fields. The static inflate method finds the views itself, while the public constructor
 * takes views that are already resolved.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;

/**
 * The local image page (LocalFileViewerFragment): the zoomable image, its spinner, and the file
 * panel (name, size, icon, open with) shown when the image cannot be.
 */
public final class FullscreenImageBinding {
    public final ConstraintLayout root;
    public final VelvezaSubsamplingScaleImageView imageView;
    public final ProgressBar progressBar;
    /**
     * A nested binding for the included file panel, not a single view.
     */
    public final ShareFolderFileBinding fileInfo;

    public FullscreenImageBinding(ConstraintLayout root, VelvezaSubsamplingScaleImageView imageView, ProgressBar progressBar, ShareFolderFileBinding fileInfo) {
        this.root = root;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.fileInfo = fileInfo;
    }

    /**
     * Inflates with attachToRoot false, so the view is not added to parent; parent only supplies
     * layout params, and the caller must attach the returned root. The file_info view is wrapped
     * by ShareFolderFileBinding.bind, which resolves the panel's own views.
     */
    public static FullscreenImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_fullscreen_image, parent, false);
        return new FullscreenImageBinding((ConstraintLayout) view, view.findViewById(R.id.image_view),
                view.findViewById(R.id.progress_bar), ShareFolderFileBinding.bind(view.findViewById(R.id.file_info)));
    }
}
