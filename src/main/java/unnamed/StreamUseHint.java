/*
 * Wraps a long as a value type that is compared and hashed by that long alone. The static areEqual
 * compares two raw longs the same way.
 */
package unnamed;

public final class StreamUseHint {
    public final long value;

    public StreamUseHint(long value) {
        this.value = value;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof StreamUseHint && this.value == ((StreamUseHint)other).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "StreamUseHint(value=" + this.value + ")";
    }
}
