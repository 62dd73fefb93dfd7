/*
 * Disk-cache key signature that adds nothing to the digest, shared as one static instance.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature instance = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
