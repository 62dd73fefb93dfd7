/*
 * Holds a single immutable long as a ValueHolder subclass.
 */
package unnamed;

public final class LongValueHolder extends ValueHolder {
    public final long value;

    public LongValueHolder(long value) {
        this.value = value;
    }
}
