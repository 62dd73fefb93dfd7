/*
 * Immutable ValueHolder carrying one long value that is fixed at construction.
 */
package unnamed;

public final class DurationValue extends ValueHolder {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }
}
