/*
 * An IndexedFactory of the given size whose create() returns the same key object on every call.
 */
package unnamed;

public final class KeyedSegment extends IndexedFactory {
    public final Object key;

    public KeyedSegment(int size, Object key) {
        super(size);
        Intrinsics.f(key, "key");
        this.key = key;
    }

    @Override // unnamed.IndexedFactory
    public final Object create() {
        return this.key;
    }
}
