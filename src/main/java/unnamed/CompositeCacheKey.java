/*
 * Glide cache key that combines a source key with a signature, so one source under two signatures
 * maps to two cache entries. The disk-cache digest is fed the source first and then the signature.
 * Equality and hashing use both parts.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class CompositeCacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public CompositeCacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest digest) {
        this.sourceKey.updateDiskCacheKey(digest);
        this.signature.updateDiskCacheKey(digest);
    }

    @Override // com.bumptech.glide.load.Key
    public final boolean equals(Object other) {
        if (other instanceof CompositeCacheKey) {
            CompositeCacheKey compositeCacheKey = (CompositeCacheKey) other;
            if (this.sourceKey.equals(compositeCacheKey.sourceKey) && this.signature.equals(compositeCacheKey.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override // com.bumptech.glide.load.Key
    public final int hashCode() {
        // Uses the 31-multiplier hash over both parts, so keys that are equal give equal hashes,
        // as Glide's Key contract requires.
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
