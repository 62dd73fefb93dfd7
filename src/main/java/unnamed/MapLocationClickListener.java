/*
 * Click handler on an ImageDetailFragment that passes the image's geo coordinate to
 * FileUtils.Companion.openLocationInMaps. It reads the fragment's activity, then the view model's
 * imageInformation, then its coordinate. When any of them is null, it returns without doing
 * anything. Every kind value runs the same steps.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.utilities.media.ImageInformation;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.LatLng;

public final class MapLocationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 takes the first case and any other value takes the default.
     */
    public final int kind;
    public final ImageDetailFragment fragment;

    public MapLocationClickListener(ImageDetailFragment imageDetailFragment, int i) {
        this.kind = i;
        this.fragment = imageDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Starts as null, so a missing imageInformation falls through to the null check and opens
        // nothing.
        LatLng latLng2 = null;
        ImageDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                GoogleMapOptions googleMapOptions = ImageDetailFragment.MAP_OPTIONS;
                FragmentActivity activity = fragment.getActivity();
                // A fragment that is not attached to an activity has nothing to launch from, so
                // the click is ignored.
                if (activity != null) {
                    ImageInformation imageInformation = fragment.getViewModel().imageInformation;
                    if (imageInformation != null) {
                        latLng2 = imageInformation.getGeoCoordinate();
                    }
                    if (latLng2 != null) {
                        // Latitude and longitude are passed as separate doubles taken from the
                        // LatLng.
                        FileUtils.Companion.openLocationInMaps(activity, latLng2.latitude, latLng2.longitude);
                        return;
                    }
                    return;
                }
                return;
            default:
                GoogleMapOptions googleMapOptions2 = ImageDetailFragment.MAP_OPTIONS;
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    ImageInformation imageInformation2 = fragment.getViewModel().imageInformation;
                    if (imageInformation2 != null) {
                        latLng2 = imageInformation2.getGeoCoordinate();
                    }
                    if (latLng2 != null) {
                        FileUtils.Companion.openLocationInMaps(activity2, latLng2.latitude, latLng2.longitude);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
