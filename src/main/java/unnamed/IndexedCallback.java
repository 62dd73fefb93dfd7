/*
 * Immutable pairing of an integer index with the combining callback it belongs to.
 */
package unnamed;

public final class IndexedCallback {
    public final int index;
    public final Combiner callback;

    public IndexedCallback(int index, Combiner callback) {
        this.index = index;
        this.callback = callback;
    }
}
