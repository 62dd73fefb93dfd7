/*
 * Built here by constructor; Play services uses RetrieveBytesRequest.Builder.
 */
package com.google.android.gms.auth.blockstore;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' RetrieveBytesRequest (see Blockstore). */
public class RetrieveBytesRequest {
    private final List<String> keys;
    private final boolean retrieveAll;

    public RetrieveBytesRequest(List<String> keys, boolean retrieveAll) {
        this.keys = keys != null ? keys : new ArrayList<>();
        this.retrieveAll = retrieveAll;
    }

    public List<String> getKeys() {
        return keys;
    }

    public boolean getRetrieveAll() {
        return retrieveAll;
    }
}
