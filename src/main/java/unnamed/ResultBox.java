package unnamed;

/**
 * Two float values packed into a single {@code long} field, formatted as a velocity in px/sec.
 */
public final class ResultBox {

    /**
     * The x value sits in the high 32 bits and the y value in the low 32 bits, each stored as its
     * raw float bits.
     */
    public final long packed;

    public ResultBox(long packed) {
        this.packed = packed;
    }

    /**
     * Bit 0 of {@code mask} keeps the x of {@code target} instead of {@code primary},
     * bit 1 keeps its y instead of {@code secondary}.
     */
    public static long pack(long target, float primary, float secondary, int mask) {
        // With mask 1, x comes from target and y from secondary. With mask 3, both come from
        // target and primary and secondary are ignored.
        float xValue = (mask & 0x1) != 0 ? Float.intBitsToFloat((int) (target >> 32)) : primary;
        float yValue = (mask & 0x2) != 0 ? Float.intBitsToFloat((int) (target      )) : secondary;

        int x = Float.floatToRawIntBits(xValue);
        int y = Float.floatToRawIntBits(yValue);

        // The mask stops a negative y's sign extension from overwriting the x bits.
        return (long)x << 32 | (y & 0xFFFFFFFFL);
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed));
    }

    /**
     * Component-wise difference of two packed values.
     */
    public static final long minus(long target, long amount) {
        float x = Float.intBitsToFloat((int) (target >> 32))
                - Float.intBitsToFloat((int) (amount >> 32));
        float y = Float.intBitsToFloat((int) (target      ))
                - Float.intBitsToFloat((int) (amount      ));
        return (long) Float.floatToRawIntBits(x) << 32 | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /**
     * Component-wise sum of two packed values.
     */
    public static final long plus(long target, long amount) {
        float x = Float.intBitsToFloat((int) (target >> 32))
                + Float.intBitsToFloat((int) (amount >> 32));
        float y = Float.intBitsToFloat((int) (target      ))
                + Float.intBitsToFloat((int) (amount      ));
        return (long) Float.floatToRawIntBits(x) << 32 | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public String toString() {
        return format(packed);
    }

    public static String format(long packed) {
        float downX = getX(packed);
        float downY = getY(packed);
        return "(" + downX + ", " + downY + ") px/sec";
    }

    public final int hashCode() {
        return Long.hashCode(packed);
    }

    /**
     * Equality compares raw bits, so 0.0f and -0.0f differ, while NaNs with identical bits compare
     * equal.
     */
    public final boolean equals(Object object) {
        if (object instanceof ResultBox) {
            return packed == ((ResultBox) object).packed;
        }
        return false;
    }
}
