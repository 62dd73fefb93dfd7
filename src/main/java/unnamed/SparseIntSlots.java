/*
 * Ten int slots plus a bitmask that records which slots have been set, so an unset slot reads as
 * absent.
 */
package unnamed;

public final class SparseIntSlots {
    public final int[] values = new int[10];
    // Bit i is set when values[i] holds a value
    public int presentMask;

    public final int getSlot4() {
        // Slot 4 is present when mask bit 16 (1 << 4) is set; otherwise the result is 65535.
        return (this.presentMask & 16) != 0 ? values[4] : 65535;
    }

    /**
     * Merges: slots present in other overwrite these, and slots absent there keep their current
     * values.
     */
    public final void copyFrom(SparseIntSlots other) {
        Intrinsics.checkNotNullParameter(other, "other");

        for(int slot = 0; slot < 10; ++slot) {
            boolean isPresent = false;
            if ((1 << slot & other.presentMask) != 0) {
                isPresent = true;
            }

            if (isPresent) {
                int pos = other.values[slot];
                this.setValue(slot, pos);
            }
        }

    }

    /**
     * An out-of-range slot is silently ignored. Example: setValue(4, 7) sets mask bit 16 and
     * values[4] to 7.
     */
    public final void setValue(int slot, int pos) {
        if (slot >= 0 && slot < this.values.length) {
            this.presentMask = 1 << slot | this.presentMask;
            this.values[slot] = pos;
        }

    }
}
