/*
 * Immutable value of four final fields: a supported flag, an int index, an Integer range and a
 * Rational step. Its equals, hashCode and toString are all built from these four fields.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;

public final class EvCompValue {

    public final Range<Integer> range;

    public final Rational step;
    public final boolean supported;

    /**
     * Range and step go through the Intrinsics checks before any field is set. The index field is
     * declared last but is assigned here like the others.
     */
    public EvCompValue(boolean supported, int index, Range<Integer> range, Rational step) {
        Intrinsics.checkNotNullParameter(range, "range");
        Intrinsics.checkNotNullParameter(step, "step");
        this.supported = supported;
        this.index = index;
        this.range = range;
        this.step = step;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvCompValue)) {
            return false;
        }
        EvCompValue evCompValue = (EvCompValue) obj;
        if (this.supported != evCompValue.supported) {
            return false;
        }
        if (this.index != evCompValue.index) {
            return false;
        }
        // The cheap flag and index checks run first, and range and step are compared through
        // Intrinsics.areEqual only when both of those match.
        return Intrinsics.areEqual(this.range, evCompValue.range) && Intrinsics.areEqual(this.step, evCompValue.step);
    }

    @Override
    public final int hashCode() {
        // Mixes the supported hash with index through ApiServiceFactory.combine, adds the range
        // hash, multiplies by 31 and adds the step hash, so every field that equals compares also
        // feeds the hash.
        return this.step.hashCode() + (this.range.hashCode() + ApiServiceFactory.combine(this.index, Boolean.hashCode(this.supported) * 31, 31)) * 31;
    }

    @Override
    public final String toString() {
        return "EvCompValue(supported=" + this.supported + ", index=" + this.index + ", range=" + this.range + ", step=" + this.step + ")";
    }

    public final int index;
}
