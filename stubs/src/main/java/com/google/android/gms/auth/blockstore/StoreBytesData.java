/*
 * Built here by constructor; Play services uses StoreBytesData.Builder.
 */
package com.google.android.gms.auth.blockstore;

/** Stand-in for Play services' StoreBytesData (see Blockstore). */
public class StoreBytesData {
    private final byte[] bytes;
    private final boolean shouldBackupToCloud;
    private final String key;

    public StoreBytesData(byte[] bytes, boolean shouldBackupToCloud, String key) {
        this.bytes = bytes;
        this.shouldBackupToCloud = shouldBackupToCloud;
        this.key = key != null ? key : Blockstore.DEFAULT_BYTES_DATA_KEY;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public boolean getShouldBackupToCloud() {
        return shouldBackupToCloud;
    }

    public String getKey() {
        return key;
    }
}
