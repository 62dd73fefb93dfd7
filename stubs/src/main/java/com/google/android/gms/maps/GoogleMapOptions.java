package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' GoogleMapOptions (play-services-maps is not served here). The app sets
 * three of its Boolean options straight on the library's fields, under the library's own short
 * field names (a0, f0, g0); they are kept here under those names and handed to the map fragment.
 */
public final class GoogleMapOptions {
    public Boolean a0;
    public Boolean f0;
    public Boolean g0;
}
