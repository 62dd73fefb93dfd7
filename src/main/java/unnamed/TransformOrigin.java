/*
 * Packs two floats into one long, with X in the high 32 bits and Y in the low 32; center packs 0.5
 * and 0.5.
 */
package unnamed;

public abstract class TransformOrigin {
    public static final int flags = 0;
    public static final long center;

    static {
        center = (long) Float.floatToRawIntBits(0.5f) << 32 | Float.floatToRawIntBits(0.5f) & 4294967295L;
    }

    public static final float getPackedX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getPackedY(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }
}
