package unnamed;

public final class DpOffset {
    // x and y as float bits in the high and low 32 bits
    public final long packedValue;

    public DpOffset(long j) {
        this.packedValue = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DpOffset)) {
            return false;
        }
        return this.packedValue == ((DpOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long j = this.packedValue;
        // bit pattern of the unspecified offset
        if (j == 9205357640488583168L) {
            return "DpOffset.Unspecified";
        }
        return "(" + DpFormat.format(Float.intBitsToFloat((int) (j >> 32))) + ", " + DpFormat.format(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
    }
}
