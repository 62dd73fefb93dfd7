/*
 * Immutable wrapper of one float multiplier with value equality.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    public BaselineShift(float f) {
        this.multiplier = f;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BaselineShift)) {
            return false;
        }
        BaselineShift baselineShift = (BaselineShift) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the Float.hashCode used below.
        if (Float.compare(this.multiplier, baselineShift.multiplier) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    public String toString() {
        return "BaselineShift(multiplier=" + this.multiplier + ')';
    }
}
