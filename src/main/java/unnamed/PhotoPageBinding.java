package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.utilities.component.image.VelvezaPhotoView;

/**
 * The animated-image pages (share folder's ShareFolderImageFragment, EzSync's
 * EzSyncFilePreviewFragment; PhotoLoadCallback reads it): the zoomable photo view, its spinner,
 * and the file panel (name, size, icon, open with) shown when the image cannot be.
 */
public final class PhotoPageBinding {
    public final ConstraintLayout root;
    public final VelvezaPhotoView photoView;
    public final ProgressBar progressBar;
    public final ShareFolderFileBinding fileInfo;

    public PhotoPageBinding(ConstraintLayout root, VelvezaPhotoView photoView, ProgressBar progressBar, ShareFolderFileBinding fileInfo) {
        this.root = root;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.fileInfo = fileInfo;
    }

    public static PhotoPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_fullscreen_photo, parent, false);
        return new PhotoPageBinding((ConstraintLayout) view, view.findViewById(R.id.photo_view),
                view.findViewById(R.id.progress_bar), ShareFolderFileBinding.bind(view.findViewById(R.id.file_info)));
    }
}
