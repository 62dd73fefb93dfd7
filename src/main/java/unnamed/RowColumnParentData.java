/*
 * Mutable holder for a layout child's weight, fill flag and cross-axis alignment, with value-based
 * equality over those three fields.
 */
package unnamed;

import androidx.compose.foundation.layout.CrossAxisAlignment;

public final class RowColumnParentData
{
    public float weight = 0f;
    public boolean fill = true;
    public CrossAxisAlignment crossAxisAlignment = null;

    @Override
    public final String toString() {
        // flowLayoutData is always printed as null; the class has no such field.
        return "RowColumnParentData(weight=" + weight + ", fill=" + fill +
                ", crossAxisAlignment=" + crossAxisAlignment + ", flowLayoutData=null)";
    }

    @Override
    public final boolean equals(Object o)
    {
        boolean b = true;

        if (this == o) {
            return b;
        }

        if (o instanceof RowColumnParentData) {
            RowColumnParentData obj1 = (RowColumnParentData) o;

            // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==.
            if (Float.compare(weight, obj1.weight) == 0 &&
                fill == obj1.fill &&
                Intrinsics.areEqual(crossAxisAlignment, obj1.crossAxisAlignment)) {
                return b;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int i = 31;
        // The hash starts from weight's hash times 31, is mixed with fill through
        // FloatUtils.combineHash, gains the alignment's hash or 0 when it is null, and is then
        // multiplied by 31 once more.
        int hash = Float.hashCode(weight) * i;

        hash = FloatUtils.combineHash(hash, i, fill);

        CrossAxisAlignment crossAxisAlignment = this.crossAxisAlignment;
        hash += crossAxisAlignment == null ? 0 : crossAxisAlignment.hashCode();

        return hash * i;
    }
}
