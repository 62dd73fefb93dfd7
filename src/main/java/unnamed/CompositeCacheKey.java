package unnamed;

import java.security.MessageDigest;

/**
 * Key built from a source key and a signature. Digest, equality and hash all depend on both.
 */
public final class CompositeCacheKey implements DigestSignature {
    public final DigestSignature sourceKey;
    public final DigestSignature signature;

    public CompositeCacheKey(DigestSignature sourceKey, DigestSignature signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override // unnamed.DigestSignature
    public final void updateDigest(MessageDigest digest) {
        // Order matters: the source goes in first. Swapping the two would change the digest of
        // every key.
        this.sourceKey.updateDigest(digest);
        this.signature.updateDigest(digest);
    }

    @Override // unnamed.DigestSignature
    public final boolean equals(Object other) {
        if (other instanceof CompositeCacheKey) {
            CompositeCacheKey compositeCacheKey = (CompositeCacheKey) other;
            if (this.sourceKey.equals(compositeCacheKey.sourceKey) && this.signature.equals(compositeCacheKey.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.DigestSignature
    public final int hashCode() {
        // Hash is 31 * sourceHash + signatureHash. Hashes of 2 and 5 give 67.
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
