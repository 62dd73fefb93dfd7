/*
 * Immutable pair of output configs with field-by-field equality and hashing.
 */
package unnamed;

/**
 * Pair of output configs: one for the primary camera and one for the secondary camera.
 */
public final class DualOutConfig {
    public final OutputConfig primary;
    public final OutputConfig secondary;

    public DualOutConfig(OutputConfig primary, OutputConfig secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final String toString() {
        return "DualOutConfig{" + "primaryOutConfig=" + primary + ", secondaryOutConfig="
                + secondary + '}';
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof DualOutConfig) {
            DualOutConfig that = (DualOutConfig) other;
            // Both fields must be non-null, since equals and hashCode call methods on them without
            // checks.
            return (this.primary.equals(that.primary))
                    && (this.secondary.equals(that.secondary));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is primary's hash XOR 1000003, multiplied by 1000003, then XOR secondary's hash.
        return ((1 * 1000003) ^ this.primary.hashCode()) * 1000003 ^ this.secondary.hashCode();
    }
}
