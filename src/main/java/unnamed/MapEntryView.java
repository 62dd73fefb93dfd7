/*
 * Read view over a PersistentMap. Mode 0 makes it the map's entry set; any other mode makes it the
 * key set. Membership, size and iteration all go to the map or its root node, so the view holds no
 * elements of its own.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryView extends AbstractMapView {
    public final int mode;
    public final PersistentMap map;

    public MapEntryView(PersistentMap map, int mode) {
        super();
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.mode) {
            case 0: {
                // In entry mode, only a Map.Entry can match. Its key is looked up and the stored
                // value compared with the entry's value.
                boolean isEntry = element instanceof Map.Entry;
                boolean found = false;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object key = entry.getKey();
                    PersistentMap source = this.map;
                    Object value = source.get(key);
                    if (value != null) {
                        found = value.equals(entry.getValue());
                    } else if (entry.getValue() == null && source.containsKey(entry.getKey())) {
                        found = true;
                    }
                }
                return found;
            }
            default:
                // In key mode, membership is simply key presence.
                return this.map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0: {
                MapNode root = this.map.root;
                // Both branches give MapEntryIterator the root and eight cursors of one kind.
                // Entry mode builds each cursor with 0, key mode with 1.
                NodeCursor[] cursors = new NodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    cursors[i] = new KeyValueCursor(0);
                }
                return new MapEntryIterator(root, cursors);
            }
            default: {
                MapNode root = this.map.root;
                NodeCursor[] cursors = new NodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    cursors[i] = new KeyValueCursor(1);
                }
                return new MapEntryIterator(root, cursors);
            }
        }
    }

    @Override
    public final int getSize() {
        // Both modes report the map's size, since entries and keys correspond one to one.
        switch (this.mode) {
            case 0:
                return this.map.getSize();
            default:
                return this.map.getSize();
        }
    }
}
