/*
 * A set view over a PersistentMap: mode 0 acts as the entry set and any other mode as the key set.
 * Size comes from the map in both modes. Iteration walks from the map's root node through a
 * NodeIterator fed with eight ArrayPairIterators, whose argument is 0 for the entry mode and 1
 * otherwise.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapView extends BaseMapSet implements MutableSetMarker {
    public final int mode;
    public final PersistentMap map;

    public MapView(PersistentMap persistentMap, int mode) {
        this.mode = mode;
        this.map = persistentMap;
    }

    @Override
    public final boolean contains(Object obj) {
        PersistentMap persistentMap;
        switch (this.mode) {
            case 0:
                boolean z = obj instanceof Map.Entry;
                persistentMap = this.map;
                if (!z) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(persistentMap, "map");
                Object value = persistentMap.get(entry.getKey());
                // A null lookup is ambiguous, so an entry (k, null) matches only when
                // containsKey(k) is true. A non-null stored value must equal the entry's value.
                return value != null ? value.equals(entry.getValue()) : entry.getValue() == null && persistentMap.containsKey(entry.getKey());
            default:
                persistentMap = this.map;
                break;
        }
        // In key-set mode, membership is simply key presence in the map.
        return persistentMap.containsKey(obj);
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                return this.map.getSize();
            default:
                return this.map.getSize();
        }
    }

    @Override
    public final Iterator iterator() {
        MapNode rootNode = this.map.node;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(rootNode, "node");
                // Eight iterators are created up front and handed to the NodeIterator; both modes
                // use the same count.
                ArrayIterator[] arrayIteratorArr = new ArrayIterator[8];
                for (int i = 0; i < 8; i++) {
                    arrayIteratorArr[i] = new ArrayPairIterator(0);
                }
                return new NodeIterator(rootNode, arrayIteratorArr);
            default:
                Intrinsics.checkNotNullParameter(rootNode, "node");
                ArrayIterator[] arrayIteratorArr2 = new ArrayIterator[8];
                for (int i = 0; i < 8; i++) {
                    arrayIteratorArr2[i] = new ArrayPairIterator(1);
                }
                return new NodeIterator(rootNode, arrayIteratorArr2);
        }
    }
}
