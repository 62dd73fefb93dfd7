package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check: Play services cannot be had on this host,
 * so every check answers SERVICE_MISSING and callers take their path for a device without them.
 */
public class GoogleApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
