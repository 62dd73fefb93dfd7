/*
 * Reads and writes booleans, bytes, floats and doubles at an offset within an object, building on
 * the getInt, getLong, putInt and putLong accessors. Byte-sized access chooses the big-endian or
 * little-endian UnsafeUtil helper according to UnsafeUtil.IS_BIG_ENDIAN. Floating-point values
 * pass through the integer accessors as raw bits.
 */
package unnamed;

import sun.misc.Unsafe;

public final class VolatileMemoryAccessor extends MemoryAccessor {
    public final int kind;

    public VolatileMemoryAccessor(Unsafe unsafe, int kind) {
        super(unsafe);
        this.kind = kind;
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (this.kind) {
            case 0:
                // The platform byte order from UnsafeUtil.IS_BIG_ENDIAN picks which helper reads
                // the value at offset j in obj.
                if (UnsafeUtil.IS_BIG_ENDIAN) {
                    return UnsafeUtil.getBooleanBigEndian(j, obj);
                }
                return UnsafeUtil.getBooleanLittleEndian(j, obj);
            default:
                if (UnsafeUtil.IS_BIG_ENDIAN) {
                    return UnsafeUtil.getBooleanBigEndian(j, obj);
                }
                return UnsafeUtil.getBooleanLittleEndian(j, obj);
        }
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (this.kind) {
            case 0:
                // The 64 bits that getLong reads are reinterpreted as a double, so a bit pattern
                // stored by putDouble round-trips exactly.
                return Double.longBitsToDouble(getLong(j, obj));
            default:
                return Double.longBitsToDouble(getLong(j, obj));
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (this.kind) {
            case 0:
                // Reinterprets the int read at the offset as float bits, which pairs with
                // putFloat.
                return Float.intBitsToFloat(getInt(j, obj));
            default:
                return Float.intBitsToFloat(getInt(j, obj));
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.kind) {
            case 0:
                // true is stored as byte 1 and false as 0, then written with the helper that
                // matches the byte order.
                byte b = z ? (byte) 1 : 0;
                if (UnsafeUtil.IS_BIG_ENDIAN) {
                    UnsafeUtil.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeUtil.putByteLittleEndian(obj, j, b);
                    return;
                }
            default:
                byte b2 = z ? (byte) 1 : 0;
                if (UnsafeUtil.IS_BIG_ENDIAN) {
                    UnsafeUtil.putByteBigEndian(obj, j, b2);
                    return;
                } else {
                    UnsafeUtil.putByteLittleEndian(obj, j, b2);
                    return;
                }
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        switch (this.kind) {
            case 0:
                if (UnsafeUtil.IS_BIG_ENDIAN) {
                    UnsafeUtil.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeUtil.putByteLittleEndian(obj, j, b);
                    return;
                }
            default:
                if (UnsafeUtil.IS_BIG_ENDIAN) {
                    UnsafeUtil.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    UnsafeUtil.putByteLittleEndian(obj, j, b);
                    return;
                }
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.kind) {
            case 0:
                // Doubles are written as their long bits through doubleToLongBits, so every NaN is
                // stored as the single canonical NaN pattern.
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.kind) {
            case 0:
                // putInt takes the value, offset and object in that order, unlike the object-first
                // put methods in this class.
                putInt(Float.floatToIntBits(f), j, obj);
                return;
            default:
                putInt(Float.floatToIntBits(f), j, obj);
                return;
        }
    }

    @Override
    public final boolean supportsUnalignedAccess() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
