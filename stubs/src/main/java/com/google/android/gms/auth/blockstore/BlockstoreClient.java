/*
 * StoreBytesData's shouldBackupToCloud flag is never read, so it changes nothing here.
 */
package com.google.android.gms.auth.blockstore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Play services' BlockstoreClient (see Blockstore): the bytes are kept per key in
 * private preferences; every call is finished when its Task is returned.
 */
public class BlockstoreClient {
    private final SharedPreferences store;

    public BlockstoreClient(Context context) {
        this.store = context.getApplicationContext().getSharedPreferences("blockstore_stand_in", Context.MODE_PRIVATE);
    }

    public Task<Integer> storeBytes(StoreBytesData data) {
        byte[] bytes = data.getBytes();
        if (bytes.length > Blockstore.MAX_SIZE) {
            return Task.forException(new IllegalArgumentException("Block Store data over " + Blockstore.MAX_SIZE + " bytes"));
        }
        store.edit().putString(data.getKey(), Base64.encodeToString(bytes, Base64.NO_WRAP)).commit();
        return Task.forResult(bytes.length);
    }

    public Task<RetrieveBytesResponse> retrieveBytes(RetrieveBytesRequest request) {
        Map<String, RetrieveBytesResponse.BlockstoreData> found = new HashMap<>();
        Iterable<String> keys = request.getRetrieveAll() ? store.getAll().keySet() : request.getKeys();
        for (String key : keys) {
            String value = store.getString(key, null);
            if (value != null) {
                found.put(key, new RetrieveBytesResponse.BlockstoreData(Base64.decode(value, Base64.NO_WRAP), key));
            }
        }
        return Task.forResult(new RetrieveBytesResponse(found));
    }

    public Task<Boolean> deleteBytes(DeleteBytesRequest request) {
        List<String> keys = request.getKeys();
        boolean deleted = false;
        SharedPreferences.Editor editor = store.edit();
        if (request.getDeleteAll()) {
            deleted = !store.getAll().isEmpty();
            editor.clear();
        } else {
            for (String key : keys) {
                if (store.contains(key)) {
                    deleted = true;
                    editor.remove(key);
                }
            }
        }
        editor.commit();
        return Task.forResult(deleted);
    }
}
