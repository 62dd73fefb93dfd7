/*
 * Wraps a long timestamp; equality, hashing and text depend only on that number.
 */
package unnamed;

public final class TimestampNs {
    public final long value;

    public TimestampNs(long value) {
        this.value = value;
    }

    /**
     * Takes a raw long, so callers can format without building a wrapper; 5 gives
     * "TimestampNs(value=5)".
     */
    public static String format(long value) {
        return "TimestampNs(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TimestampNs) {
            long otherValue = ((TimestampNs) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits, so equal values hash alike, as equals
        // requires.
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
