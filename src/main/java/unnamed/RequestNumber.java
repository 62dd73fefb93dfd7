/*
 * Wraps one long as a value object: two instances are equal exactly when their values match, and
 * hashCode and toString both derive from that long.
 */
package unnamed;

public final class RequestNumber {
    public final long value;

    public RequestNumber(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RequestNumber) {
            return this.value == ((RequestNumber) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "RequestNumber(value=" + this.value + ")";
    }
}
