/*
 * Wraps one int with value equality; two instances holding the same int are equal.
 */
package unnamed;

public final class MirrorMode {
    public final int value;

    public MirrorMode(int value) {
        this.value = value;
    }

    public static String toDisplayString(int value) {
        // Formats the value, so 3 becomes "MirrorMode(value=3)".
        return "MirrorMode(value=" + value + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof MirrorMode) {
            int value = ((MirrorMode) o).value;
            if (this.value == value) return true;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the int alone, matching equals, which also compares only the value.
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        return toDisplayString(value);
    }
}
