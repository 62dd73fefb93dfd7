package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView;

/**
 * The share-folder still-image page (ShareFolderPreviewFragment; LibraryMapper 11 fills its
 * message): the zoomable image, the spinner, the load message (placeholderText) and the zoom hint
 * (infoText) in a layout kept above the bottom bar (messageLayout), and the file panel (content)
 * shown when the image cannot be.
 */
public final class ShareFolderPreviewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout messageLayout;
    public final VelvezaSubsamplingScaleImageView imageView;
    public final ProgressBar progressBar;
    public final TextView placeholderText;
    public final TextView infoText;
    public final ShareFolderFileBinding content;

    public ShareFolderPreviewBinding(View view) {
        this.root = (ConstraintLayout) view;
        this.messageLayout = view.findViewById(R.id.message_layout);
        this.imageView = view.findViewById(R.id.image_view);
        this.progressBar = view.findViewById(R.id.progress_bar);
        this.placeholderText = view.findViewById(R.id.message_text);
        this.infoText = view.findViewById(R.id.hint_text);
        this.content = ShareFolderFileBinding.bind(view.findViewById(R.id.file_info));
    }

    public static ShareFolderPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ShareFolderPreviewBinding(inflater.inflate(R.layout.fragment_fullscreen_preview, parent, false));
    }
}
