/*
 * A live Set view over a CompactMap that shows either its entries or its keys. Each operation
 * forwards to the Map returned by delegate() when that is non-null, and otherwise works on the
 * map's own key, value and entry arrays. clear and size act on the whole map in both modes, so
 * clearing the key view empties the map too.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapCollectionView extends AbstractSet {
    // 0 views the entries, any other value views the keys
    public final int kind;
    public final CompactMap map;

    public MapCollectionView(CompactMap map, int kind) {
        super();
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                CompactMap entryMap = this.map;
                Map delegate = entryMap.delegate();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                // Without a delegate, an entry matches only when its key is found and the value
                // stored at that key's index equals the entry's value under
                // CoroutineActions.equalsNullSafe.
                int index = entryMap.indexOf(entry.getKey());
                return index != -1 && CoroutineActions.equalsNullSafe(entryMap.valueArray()[index], entry.getValue());
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                CompactMap entryMap = this.map;
                Map delegate = entryMap.delegate();
                // Without a delegate, iteration uses CompactMapIterator with mode 1 for entries;
                // the key branch below uses mode 0.
                return delegate != null ? delegate.entrySet().iterator() : new CompactMapIterator(entryMap, 1);
            default:
                CompactMap keyMap = this.map;
                Map keyDelegate = keyMap.delegate();
                return keyDelegate != null ? keyDelegate.keySet().iterator() : new CompactMapIterator(keyMap, 0);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                CompactMap entryMap = this.map;
                Map delegate = entryMap.delegate();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // When needsAllocation() is true, the entry branch removes nothing and falls
                    // through to return false.
                    if (!entryMap.needsAllocation()) {
                        int mask = entryMap.hashMask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = entryMap.table;
                        // requireNonNull throws NullPointerException here if the table is null.
                        Objects.requireNonNull(table);
                        int removedIndex = HashTableOps.removeEntry(key, value, mask, table, entryMap.entryArray(), entryMap.keyArray(), entryMap.valueArray());
                        // removeEntry must match both key and value and returns the removed index,
                        // or -1. On success, moveLastEntry gets that index with the mask, and the
                        // entry count drops by one.
                        if (removedIndex != -1) {
                            entryMap.moveLastEntry(removedIndex, mask);
                            entryMap.entryCount--;
                            // bumps the modification count
                            entryMap.metadata += 32;
                            return true;
                        }
                    }
                }
                return false;
            default:
                CompactMap keyMap = this.map;
                Map keyDelegate = keyMap.delegate();
                // Without a delegate, a key removal counts as done whenever removeKey returns
                // anything other than CompactMap.NOT_FOUND.
                return keyDelegate != null ? keyDelegate.keySet().remove(obj) : keyMap.removeKey(obj) != CompactMap.NOT_FOUND;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
