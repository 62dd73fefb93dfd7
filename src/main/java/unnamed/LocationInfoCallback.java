/*
 * Two callbacks for ImageDetailFragment, chosen by kind, that fill the image detail screen's
 * location row. Kind 0 takes loaded ImageInformation and refreshes the info list. When the image
 * has a coordinate, it also embeds a Google map if Play services are available, fills the location
 * row and starts a background FetchTask for that coordinate. Any other kind takes a String, puts
 * it in the row's title and moves the coordinate message into the subtitle. Both read the
 * fragment's binding afresh before each use and stop if it is unset.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.utilities.media.ImageInformation;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Dispatchers;

public final class LocationInfoCallback implements Function1 {
    public final int kind;
    public final ImageDetailFragment owner;

    public LocationInfoCallback(ImageDetailFragment imageDetailFragment, int i) {
        this.kind = i;
        this.owner = imageDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ImageInformation imageInformation = (ImageInformation) obj;
                ImageDetailFragment imageDetailFragment = this.owner;
                GoogleMapOptions googleMapOptions = ImageDetailFragment.MAP_OPTIONS;
                LocalFile localFile = imageDetailFragment.localFile;
                // Without a local file or an attached context nothing is updated, not even the
                // list.
                if (localFile != null) {
                    Context context = imageDetailFragment.getContext();
                    if (context != null) {
                        InformationItemAdapter baseRecyclerAdapter = imageDetailFragment.adapter;
                        if (baseRecyclerAdapter != null) {
                            // The list is rebuilt from the view model only when the adapter
                            // exists; the location steps below run either way.
                            baseRecyclerAdapter.setItems(imageDetailFragment.getViewModel().buildItems(context, localFile));
                        }
                        // A null ImageInformation fails here, after the list has already been
                        // updated.
                        Intrinsics.checkNotNull(imageInformation);
                        Context context2 = imageDetailFragment.getContext();
                        if (context2 != null) {
                            LatLng geoCoordinate = imageInformation.getGeoCoordinate();
                            // An image without a coordinate leaves the location row and the map
                            // untouched.
                            if (geoCoordinate != null) {
                                // Result 0 is ConnectionResult.SUCCESS. Any other status skips the
                                // map and keeps the action icon visible instead.
                                boolean mapAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context2) == 0;
                                if (mapAvailable) {
                                    ImageDetailBinding mapBinding = imageDetailFragment.binding;
                                    // If the binding is unset, the helper is called with
                                    // "binding", and throw null stops the method should it return.
                                    // The same guard comes before each binding use below.
                                    if (mapBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Visibility 0 is View.VISIBLE, applied to both the map
                                    // container and the overlay above it.
                                    mapBinding.mapContainer.setVisibility(0);
                                    ImageDetailBinding coverBinding = imageDetailFragment.binding;
                                    if (coverBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    coverBinding.mapOverlay.setVisibility(0);
                                    SupportMapFragment mapFragment = SupportMapFragment.newInstance(ImageDetailFragment.MAP_OPTIONS);
                                    FragmentManager fragmentManager = imageDetailFragment.getChildFragmentManager();
                                    // The map fragment goes into the R.id.map container.
                                    // commitAllowingStateLoss avoids the exception commit would
                                    // raise once the fragment's state is saved, at the risk of the
                                    // add being lost on restore.
                                    fragmentManager.beginTransaction().add(R.id.map, mapFragment).commitAllowingStateLoss();
                                    // The fragment itself receives the map once it is ready.
                                    mapFragment.getMapAsync(imageDetailFragment);
                                }
                                String geoCoordinateMessage = imageInformation.getGeoCoordinateMessage();
                                // Without a prepared message the raw coordinate is shown; for
                                // example, latitude 25.5 and longitude 121.25 give "25.5, 121.25".
                                if (geoCoordinateMessage == null) {
                                    geoCoordinateMessage = geoCoordinate.latitude + ", " + geoCoordinate.longitude;
                                }
                                ImageDetailBinding titleBinding = imageDetailFragment.binding;
                                if (titleBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                titleBinding.locationInfo.title.setText(geoCoordinateMessage);
                                ImageDetailBinding iconBinding = imageDetailFragment.binding;
                                if (iconBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                iconBinding.locationInfo.icon.setImageResource(R.drawable.ic_info_map);
                                ImageDetailBinding actionIconBinding = imageDetailFragment.binding;
                                if (actionIconBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                actionIconBinding.locationInfo.actionIcon.setImageResource(R.drawable.ic_info_direct_map);
                                ImageDetailBinding actionVisibilityBinding = imageDetailFragment.binding;
                                if (actionVisibilityBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // 8 is View.GONE, so the action icon shows only when no map is
                                // embedded.
                                actionVisibilityBinding.locationInfo.actionIcon.setVisibility(mapAvailable ? 8 : 0);
                                ImageDetailBinding rowBinding = imageDetailFragment.binding;
                                if (rowBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                rowBinding.locationInfo.container.setVisibility(0);
                                ImageDetailViewModel viewModel = imageDetailFragment.getViewModel();
                                CoroutineScope scope = ViewModelScopes.scopeOf(viewModel);
                                // The fetch is launched on the IO dispatcher in the scope from
                                // ViewModelScopes, so it runs off the main thread.
                                CoroutineBuildersKt.launch(scope, Dispatchers.getIO(), null, new FetchTask(viewModel, geoCoordinate, null, 14), 2);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // The default branch replaces the location title with the received text.
                String str = (String) obj;
                ImageDetailBinding messageBinding = this.owner.binding;
                if (messageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                messageBinding.locationInfo.title.setText(str);
                ImageInformation imageInformation2 = this.owner.getViewModel().imageInformation;
                // The coordinate message comes from the view model's current ImageInformation.
                // With no information, or no message, the subtitle is left as it was.
                String geoCoordinateMessage2 = imageInformation2 != null ? imageInformation2.getGeoCoordinateMessage() : null;
                if (geoCoordinateMessage2 != null) {
                    ImageDetailBinding subtitleBinding = this.owner.binding;
                    if (subtitleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    subtitleBinding.locationInfo.subtitle.setText(geoCoordinateMessage2);
                    ImageDetailBinding subtitleVisibilityBinding = this.owner.binding;
                    if (subtitleVisibilityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The subtitle is made visible here and is never hidden by this callback.
                    subtitleVisibilityBinding.locationInfo.subtitle.setVisibility(0);
                }
                return Unit.INSTANCE;
        }
    }
}
