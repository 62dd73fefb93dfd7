package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/**
 * View binding of the share-folder image information page (fragment_share_folder_information_image):
 * the NAS's image over its type icon with the spinner, the rows, the location row (toolbarHolder,
 * as FilePreviewFragment names it), the map and its open-in-maps button; mapContainer is a
 * landscape layout's side panel, absent here (null).
 */
public final class FilePreviewBinding {
    public final ConstraintLayout root;
    public final ImageView placeholderImage;
    public final ImageView thumbnailView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final InfoItemBinding toolbarHolder;
    public final FragmentContainerView mapFragment;
    public final ImageView backButton;
    public final ConstraintLayout mapContainer;

    private FilePreviewBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.placeholderImage = root.findViewById(R.id.placeholder_image);
        this.thumbnailView = root.findViewById(R.id.thumbnail_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.toolbarHolder = InfoItemBinding.bind(root.findViewById(R.id.location_info));
        this.mapFragment = root.findViewById(R.id.map_fragment);
        this.backButton = root.findViewById(R.id.back_button);
        this.mapContainer = null;
    }

    public static FilePreviewBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new FilePreviewBinding(inflater.inflate(R.layout.fragment_share_folder_information_image, container, false));
    }
}
