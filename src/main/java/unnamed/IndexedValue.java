/*
 * Pairs a value with its int index; both are fixed at construction.
 */
package unnamed;

public final class IndexedValue {
    public final Object value;
    public final int index;

    public IndexedValue(int index, Object value) {
        this.value = value;
        this.index = index;
    }
}
