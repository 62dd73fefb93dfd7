/*
 * Map key that matches on the identity of a held object plus an int index, ignoring that object's
 * own equals.
 */
package unnamed;

public final class IdentityKey {

    public final Object identity;

    public final int index;

    public IdentityKey(TrackedScope identity, int index) {
        this.identity = identity;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) {
            return false;
        }
        IdentityKey key = (IdentityKey) other;
        return this.identity == key.identity && this.index == key.index;
    }

    @Override
    public final int hashCode() {
        // identityHashCode keeps the hash consistent with the == comparison used in equals.
        return System.identityHashCode(this.identity) * 65535 + this.index;
    }
}
