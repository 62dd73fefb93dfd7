/*
 * Keeps the map's hash code in cachedHash. hashCode computes it from the superclass only while the
 * field is 0. Each overridden mutator (clear, putAll, removeAt, setValue and put) resets the field
 * to 0 before delegating, so the next hashCode recomputes.
 */
package unnamed;

public final class CachedHashMap extends ViewGroupTransitionMap {
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final void putAll(ViewGroupTransitionMap viewGroupTransitionMap) {
        this.cachedHash = 0;
        super.putAll(viewGroupTransitionMap);
    }

    @Override
    public final Object removeAt(int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    public CachedHashMap(int i) {
        super(i);
    }

    @Override
    public final int hashCode() {
        // Zero also means "not cached", so a map whose real hash is 0 is recomputed on every call.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final Object setValue(int i, Object obj) {
        this.cachedHash = 0;
        return super.setValue(i, obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.cachedHash = 0;
        return super.put(obj, obj2);
    }
}
