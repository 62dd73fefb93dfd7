package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

/**
 * View binding of the image information page (fragment_information_image): the picture, the rows,
 * the location row, the map with its cover and its open-in-maps button; infoLayout is a landscape
 * layout's side panel, absent here (null).
 */
public final class ImageDetailBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final RecyclerView fileList;
    public final ConstraintLayout infoLayout;
    public final InfoItemBinding locationInfo;
    public final FragmentContainerView mapContainer;
    public final ImageView mapOverlay;
    public final ImageView locationButton;

    private ImageDetailBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.imageView = root.findViewById(R.id.image_view);
        this.fileList = root.findViewById(R.id.file_list);
        this.infoLayout = root.findViewById(R.id.info_layout);
        this.locationInfo = InfoItemBinding.bind(root.findViewById(R.id.location_info));
        this.mapContainer = root.findViewById(R.id.map);
        this.mapOverlay = root.findViewById(R.id.map_overlay);
        this.locationButton = root.findViewById(R.id.location_button);
    }

    public static ImageDetailBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return new ImageDetailBinding(inflater.inflate(R.layout.fragment_information_image, container, false));
    }
}
