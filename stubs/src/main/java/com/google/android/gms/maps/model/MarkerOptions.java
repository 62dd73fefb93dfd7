package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' MarkerOptions (play-services-maps is not served here): a marker's spot. */
public final class MarkerOptions {
    public LatLng position;

    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }
}
