/*
 * Immutable group of four long color values with component-wise equality. copy derives a variant
 * that overrides only the components passed as something other than 16.
 */
package unnamed;

public final class ColorSet {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ColorSet(long c1, long c2, long c3, long c4) {
        this.first = c1;
        this.second = c2;
        this.third = c3;
        this.fourth = c4;
    }

    /**
     * Each argument equal to 16 keeps the current component: on (1, 2, 3, 4), copy(16, 9, 16, 16)
     * yields (1, 9, 3, 4).
     */
    public final ColorSet copy(long c1, long c2, long c3, long c4) {
        long j = this.first;
        if (c1 != 16) {
            j = c1;
        }
        long c5 = this.second;
        if (c2 != 16) {
            c5 = c2;
        }
        long c6 = this.third;
        if (c3 != 16) {
            c6 = c3;
        }
        long c7 = this.fourth;
        if (c4 != 16) {
            c7 = c4;
        }
        return new ColorSet(j, c5, c6, c7);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Components are compared through ColorStore.valueEquals rather than ==, so equality
        // follows that helper's rule for each of the four values.
        if (obj instanceof ColorSet) {
            ColorSet other = (ColorSet) obj;
            if (!ColorStore.valueEquals(this.first, other.first)) {
                return false;
            }
            if (!ColorStore.valueEquals(this.second, other.second)) {
                return false;
            }
            if (!ColorStore.valueEquals(this.third, other.third)) {
                return false;
            }
            if (!ColorStore.valueEquals(this.fourth, other.fourth)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int seed = ColorStore.hashSeed;
        // Hashes the components in order, first to fourth, chaining each intermediate result
        // through ErrorFactory.mixHash with factor 31 and adding the fourth component's hash last.
        return Long.hashCode(this.fourth) + ErrorFactory.mixHash(this.third, ErrorFactory.mixHash(this.second, Long.hashCode(this.first) * 31, 31), 31);
    }
}
