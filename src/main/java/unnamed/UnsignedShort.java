/*
 * Wraps a short read as an unsigned 16-bit value. Comparison and text use value & 0xffff; equality
 * and hash use the raw bits.
 */
package unnamed;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    public static String toString(short value) {
        // Masking widens the sign bits away, so (short) -1 prints as "65535".
        return String.valueOf(value & 0xffff);
    }

    @Override
    public final int compareTo(Object other) {
        short otherValue = ((UnsignedShort) other).value;
        // Compares the masked values, so -1 (65535) ranks above 1.
        return Intrinsics.compare(this.value & 0xffff, otherValue & 0xffff);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof UnsignedShort) {
            short otherValue = ((UnsignedShort) other).value;
            // Raw equality agrees with the unsigned view, since each short maps to exactly one
            // masked value.
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return toString(this.value);
    }
}
