/*
 * Caches one sp2 entry per tag and hands out one ComposableContent per entry, reusing it while the
 * hash and state match; resolveValue reads this cache before the registry.
 */
package unnamed;

public final class MemoizedLookup {
    public final nr4 owner;
    public final mz registry;
    public final li3 cache;

    public MemoizedLookup(nr4 slotReader, mz compositionContextHolder) {
        this.owner = slotReader;
        this.registry = compositionContextHolder;
        long[] emptyTable = ws4.a;
        this.cache = new li3();
    }

    /**
     * An entry is reused only if its c equals hash and ni2.b matches its b to state; otherwise a
     * new sp2 replaces it under the same tag, so the old content is dropped.
     */
    public final Combiner getOrCreateEntry(int hash, Object tag, Object state) {
        Combiner result;
        li3 cache = this.cache;
        sp2 entry = (sp2)cache.g(tag);
        if(entry == null || entry.c != hash || !ni2.b(entry.b, state)) {
            int contentKey = 818252804;
            sp2 created = new sp2(this, hash, tag, state);
            cache.m(tag, created);
            // d is checked even on a new entry; if the sp2 constructor already set it, that
            // content is returned.
            ComposableContent existing = created.d;
            if(existing == null) {
                rp2 factory = new rp2(0, this, created);
                ComposableContent content = new ComposableContent(contentKey, true, factory);
                created.d = content;
                result = content;
            }
            else {
                result = existing;
            }
        }
        else {
            ComposableContent existing = entry.d;
            if(existing == null) {
                rp2 factory = new rp2(0, entry.e, entry);
                ComposableContent content = new ComposableContent(818252804, true, factory);
                entry.d = content;
                result = content;
            }
            else {
                result = existing;
            }
        }

        return result;
    }

    /**
     * A null key gives null; a cached entry takes priority over the registry, and a key the
     * registry's index reports as -1 gives null.
     */
    public final Object resolveValue(Object key) {
        Object value;
        if(key == null) {
            return null;
        }

        sp2 entry = (sp2)this.cache.g(key);
        if(entry != null) {
            return entry.b;
        }

        nq2 items = (nq2)this.registry.a();
        int index = items.d.a(key);
        if(index == -1) {
            value = null;
        }
        else {
            value = items.b(index);
        }

        return value;
    }
}
