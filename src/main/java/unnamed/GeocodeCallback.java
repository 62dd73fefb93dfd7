/*
 * Adapts Android Geocoder callbacks to a waiting continuation. A successful lookup resumes it with
 * the addresses mapped by AddressMapper, and an error resumes it with null.
 */
package unnamed;

import android.location.Geocoder;

import java.util.List;

public final class GeocodeCallback implements Geocoder.GeocodeListener {
    public final Continuation2 continuation;
    public final AddressMapper mapper;

    public GeocodeCallback(Continuation2 continuation, AddressMapper addressMapper) {
        this.continuation = continuation;
        this.mapper = addressMapper;
    }

    @Override
    public void onGeocode(List addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        // Resumes only while the continuation reports active. Failures in mapping or resuming are
        // swallowed, so they never escape the geocoder callback.
        if (this.continuation.isActive()) {
            try {
                this.continuation.resume(AddressMapper.map(this.mapper, addresses));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (this.continuation.isActive()) {
            try {
                // The error text is dropped, so waiting code sees null rather than an exception.
                this.continuation.resume(null);
            } catch (Exception ignored) {
            }
        }
    }
}
