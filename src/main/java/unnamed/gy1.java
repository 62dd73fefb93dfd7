/*
 * Holds two float tables of equal, non-zero length and converts values in both directions with
 * s61.c, swapping which table comes first. Equality and hashing follow the table contents.
 */
package unnamed;

import java.util.Arrays;

public final class gy1 implements ey1 {
    public final float[] a;
    public final float[] b;

    public gy1(float[] fromSpValues, float[] toDpValues) {
        super();
        // Empty or mismatched tables throw here, so both conversions get a same-length, non-empty
        // pair. The arrays are stored without copying, so later changes by the caller alter
        // conversions, equals and hashCode.
        if (fromSpValues.length == toDpValues.length && fromSpValues.length != 0) {
            this.a = fromSpValues;
            this.b = toDpValues;
        } else {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
    }

    @Override
    public final float a(float value) {
        // a() passes the to-table first and b() passes the from-table first; keep that order when
        // changing either.
        return s61.c(value, this.b, this.a);
    }

    @Override
    public final float b(float value) {
        return s61.c(value, this.a, this.b);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof gy1)) {
            return false;
        } else {
            other = (gy1)other;
            if (Arrays.equals(this.a, ((gy1)other).a)) {
                if (Arrays.equals(this.b, ((gy1)other).b)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.a) * 31 + Arrays.hashCode(this.b);
    }

    @Override
    public final String toString() {
        String fromText = Arrays.toString(this.a);
        ni2.e(fromText, "toString(...)");
        String toText = Arrays.toString(this.b);
        ni2.e(toText, "toString(...)");
        return "FontScaleConverter{fromSpValues=" + fromText + ", toDpValues=" + toText + "}";
    }
}
