/*
 * Map built on ArrayMapBase that adds lazily created entry, key and value views, a copy
 * constructor, and bulk key checks and removals. Each view is cached in its field on first
 * request, so later calls return the same object.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CopyableMap
extends ArrayMapBase
implements Map {
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    public CopyableMap(int n) {
        super(n);
    }

    /**
     * Starts with zero capacity and copies every mapping from the given map.
     */
    public CopyableMap(CopyableMap map) {
        this(0);
        this.putAllFrom(map);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySet = this.entrySetView;
        if (entrySet == null) {
            entrySet = new EntrySetView(this, 0);
            this.entrySetView = entrySet;
        }
        return entrySet;
    }

    public final boolean containsAllKeys(Collection collection) {
        for (Object object : collection) {
            if (!super.containsKey(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        KeySetView keySet = this.keySetView;
        if (keySet == null) {
            this.keySetView = keySet = new KeySetView(this);
        }
        return keySet;
    }

    /**
     * Returns whether the count changed, so keys that are absent from the map or repeated in the
     * collection add nothing to the result.
     */
    public final boolean removeAllKeys(Collection collection) {
        int n = this.count;
        for (Object object : collection) {
            super.remove(object);
        }
        return n != this.count;
    }

    @Override
    public final void putAll(Map map) {
        int n = this.count;
        // Grows once to the current count plus the incoming size, e.g. 4 + 3 = 7, before the puts;
        // keys already present leave spare room.
        this.ensureCapacity(map.size() + n);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValuesView values = this.valuesView;
        if (values == null) {
            this.valuesView = values = new ValuesView(this);
        }
        return values;
    }
}
