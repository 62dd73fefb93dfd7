/*
 * Immutable pair of two nullable objects, equal when both parts are equal.
 */
package unnamed;

import java.util.Objects;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) other;
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        Object first = this.first;
        int firstHash = first == null ? 0 : first.hashCode();
        Object second = this.second;
        // XOR hashing is symmetric, so (a, b) and (b, a) hash alike. A pair of two equal non-null
        // parts hashes to 0.
        return firstHash ^ (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
