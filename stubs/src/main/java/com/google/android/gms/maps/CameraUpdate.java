package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' CameraUpdate (play-services-maps is not served here): where to look. */
public final class CameraUpdate {
    public final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
