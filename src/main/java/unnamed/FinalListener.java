package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Map listeners by kind: 9 takes the taps on the image information page's small map
 * (ImageDetailFragment), so a tap does not open the maps app from the map itself; the page's
 * location button and location row do that. Only the kinds whose callers are in the build are here.
 */
public final class FinalListener implements GoogleMap.OnMapClickListener {
    public final int kind;

    public FinalListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (this.kind != 9) {
            throw new IllegalArgumentException("FinalListener kind " + this.kind);
        }
    }
}
