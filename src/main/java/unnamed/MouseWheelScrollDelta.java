/*
 * Scroll amount with a timestamp and an apply-immediately flag. mergeWith folds two deltas into
 * one. Equality, hashing and printing treat the long value through ColorSpaceValue helpers.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Adds the two values with ColorSpaceValue.add, keeps the later timestamp and keeps this
     * delta's flag, dropping other's. For example, times 100 and 120 merge to 120.
     */
    public final MouseWheelScrollDelta mergeWith(MouseWheelScrollDelta other) {
        return new MouseWheelScrollDelta(ColorSpaceValue.add(this.value, other.value), Math.max(this.timeMillis, other.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MouseWheelScrollDelta)) {
            return false;
        }
        MouseWheelScrollDelta other = (MouseWheelScrollDelta) obj;
        // Equal only when the values match under ColorSpaceValue.equal and both timestamp and flag
        // are identical.
        return ColorSpaceValue.equal(this.value, other.value) && this.timeMillis == other.timeMillis && this.shouldApplyImmediately == other.shouldApplyImmediately;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldApplyImmediately) + ErrorFactory.combineHash(this.timeMillis, Long.hashCode(this.value) * 31, 31);
    }

    @Override
    public final String toString() {
        return "MouseWheelScrollDelta(value=" + ColorSpaceValue.describe(this.value) + ", timeMillis=" + this.timeMillis + ", shouldApplyImmediately=" + this.shouldApplyImmediately + ")";
    }
}
