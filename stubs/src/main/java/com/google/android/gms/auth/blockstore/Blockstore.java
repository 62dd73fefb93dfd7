package com.google.android.gms.auth.blockstore;

import android.content.Context;

/**
 * Stand-in for Play services' Block Store (play-services-auth-blockstore is served only from
 * Google's repository, not reachable here). Block Store keeps small byte arrays for an app on the
 * device and its backup, so they survive a reinstall; the stand-in keeps them in the app's own
 * private preferences, which serves the same calls on one install.
 */
public final class Blockstore {
    public static final int MAX_SIZE = 1024 * 4;
    public static final String DEFAULT_BYTES_DATA_KEY = "com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY";

    private Blockstore() {
    }

    public static BlockstoreClient getClient(Context context) {
        return new BlockstoreClient(context);
    }
}
