package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.utilities.media.ImageInformation;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The share-folder image information page's observers (FilePreviewFragment), as LocationInfoCallback
 * is the local image page's: kind 0 hears the image information the NAS gave (ShareFolderInfoViewModel
 * .cameraInfo): the rows are built again with it and, when it has a place, the location row and the
 * map show it and its address is looked up; kind 1 hears that address (settingsInfo); kind 2 hears
 * the NAS's image made ready (ShareFolderImageViewModel.loadState): the image is loaded again, or on an
 * error the type icon shows.
 */
public final class ObserverListener implements Function1 {
    public final FilePreviewFragment owner;
    public final int kind;

    public ObserverListener(FilePreviewFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        FilePreviewFragment fragment = this.owner;
        FilePreviewBinding binding = fragment.binding;
        switch (this.kind) {
            case 0: {
                ImageInformation information = (ImageInformation) obj;
                ShareFolderFile file = fragment.folderFile;
                Context context = fragment.getContext();
                if (file == null || context == null || binding == null) {
                    return Unit.INSTANCE;
                }
                if (fragment.adapter != null) {
                    fragment.adapter.setItems(fragment.getFileInfoViewModel().buildInformationItems(context, file));
                }
                LatLng place = information != null ? information.getGeoCoordinate() : null;
                if (place == null) {
                    return Unit.INSTANCE;
                }
                boolean mapAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
                if (mapAvailable) {
                    binding.mapFragment.setVisibility(View.VISIBLE);
                    binding.backButton.setVisibility(View.VISIBLE);
                    SupportMapFragment map = SupportMapFragment.newInstance(FilePreviewFragment.DEFAULT_MAP_OPTIONS);
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();
                    fragmentManager.beginTransaction().add(R.id.map_fragment, map).commitAllowingStateLoss();
                    map.getMapAsync(fragment);
                }
                String placeMessage = information.getGeoCoordinateMessage();
                if (placeMessage == null) {
                    placeMessage = place.latitude + ", " + place.longitude;
                }
                binding.toolbarHolder.title.setText(placeMessage);
                binding.toolbarHolder.icon.setImageResource(R.drawable.ic_info_map);
                binding.toolbarHolder.actionIcon.setImageResource(R.drawable.ic_info_direct_map);
                // Without the map, the row's own button opens the place in a maps app.
                binding.toolbarHolder.actionIcon.setVisibility(mapAvailable ? View.GONE : View.VISIBLE);
                binding.toolbarHolder.container.setVisibility(View.VISIBLE);
                ShareFolderInfoViewModel viewModel = fragment.getFileInfoViewModel();
                CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(viewModel), IoDispatcher.INSTANCE, null, new AppSuspendLambda(viewModel, place, null, 21), 2);
                return Unit.INSTANCE;
            }
            case 1: {
                if (binding == null) {
                    return Unit.INSTANCE;
                }
                binding.toolbarHolder.title.setText((String) obj);
                ImageInformation information = fragment.getFileInfoViewModel().imageInformation;
                String placeMessage = information != null ? information.getGeoCoordinateMessage() : null;
                if (placeMessage != null) {
                    binding.toolbarHolder.subtitle.setText(placeMessage);
                    binding.toolbarHolder.subtitle.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            default:
                if (obj instanceof ActionSuccess) {
                    fragment.loadThumbnail();
                } else if (binding != null) {
                    binding.placeholderImage.setVisibility(View.VISIBLE);
                    binding.thumbnailView.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
        }
    }
}
