package unnamed;

import android.util.Log;

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

/**
 * Block Store answers of the login screen. Kind 2: the retrieve under key; its backup (JSON of a
 * LoginBackup) goes on to next as the login to restore, or null when nothing usable is stored.
 * Kind 3: a store finished (logged). Kind 5: a failed call, which goes on to next with null like
 * an empty answer.
 */
public final class BlockStoreCallback implements OnSuccessListener, OnFailureListener {
    public final int kind;
    public final String key;
    public final kotlin.jvm.functions.Function1 next;

    public BlockStoreCallback(String key, kotlin.jvm.functions.Function1 next, int kind) {
        this.kind = kind;
        this.key = key;
        this.next = next;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 2: {
                Object entity = null;
                RetrieveBytesResponse.BlockstoreData data = ((RetrieveBytesResponse) result).getBlockstoreDataMap().get(this.key);
                if (data != null) {
                    try {
                        LoginBackup backup = new Gson().fromJson(new String(data.getBytes(), StandardCharsets.UTF_8), LoginBackup.class);
                        if (backup != null && backup.host != null && backup.host.length() != 0) {
                            entity = backup.toEntity();
                        }
                    } catch (RuntimeException e) {
                        Log.w("BlockStore", "stored login could not be read", e);
                    }
                }
                this.next.invoke(entity);
                return;
            }
            default:
                Log.d("BlockStore", "login backed up: " + result);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.w("BlockStore", "Block Store call failed", exception);
        if (this.next != null) {
            this.next.invoke(null);
        }
    }
}
