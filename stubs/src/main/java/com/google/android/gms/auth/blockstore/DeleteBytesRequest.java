/*
 * Built here by constructor; Play services uses DeleteBytesRequest.Builder.
 */
package com.google.android.gms.auth.blockstore;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Play services' DeleteBytesRequest (see Blockstore). */
public class DeleteBytesRequest {
    private final List<String> keys;
    private final boolean deleteAll;

    public DeleteBytesRequest(List<String> keys, boolean deleteAll) {
        this.keys = keys != null ? keys : new ArrayList<>();
        this.deleteAll = deleteAll;
    }

    public List<String> getKeys() {
        return keys;
    }

    public boolean getDeleteAll() {
        return deleteAll;
    }
}
