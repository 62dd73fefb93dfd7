/*
 * Immutable map from long keys to values, held as parallel arrays sorted by key, with size live
 * slots. indexOfKey binary-searches the keys. put leaves this map unchanged and returns a new one
 * with the entry inserted in key order, null-valued slots dropped and any old value under the same
 * key replaced.
 */
package unnamed;

public final class LongSparseMap {
    public final long[] keys;
    public final int size;
    public final Object[] values;

    public LongSparseMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Returns the key's slot, or -(insertion point + 1) when the key is absent. For example, keys
     * [10, 20, 30] and key 25 give -3, meaning insert at 2.
     */
    public final int indexOfKey(long key) {
        int size = this.size;
        int low = 0;
        // An empty map has insertion point 0, hence -1.
        if (size - 1 == -1) {
            return -1;
        }
        long[] keys = this.keys;
        if (size != 1) {
            int high = size - 1;
            while (low <= high) {
                int mid = (low + high) >>> 1;
                long diff = keys[mid] - key;
                if (diff < 0) {
                    low = mid + 1;
                } else {
                    if (diff <= 0) {
                        return mid;
                    }
                    high = mid - 1;
                }
            }
            return -(low + 1);
        }
        // Single-key shortcut: -1 means the new key goes before the existing one, -2 means after
        // it.
        long onlyKey = keys[0];
        if (onlyKey == key) {
            return 0;
        }
        return onlyKey > key ? -1 : -2;
    }

    // copies the non-null entries and inserts the new one in key order
    public final LongSparseMap put(long key, Object value) {
        Object[] values = this.values;
        int written = 0;
        int count = 0;
        // Only non-null values count, so empty slots are dropped from the new map; a live value
        // under the key being put is replaced, so it does not count either.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null && keys[i] != key) {
                count++;
            }
        }
        // One extra slot is added for the entry being put.
        int newSize = count + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int index = 0;
            long[] keys;
            int size;
            while (true) {
                keys = this.keys;
                size = this.size;
                if (written >= newSize || index >= size) {
                    break;
                }
                long currentKey = keys[index];
                Object currentValue = values[index];
                // At the first larger key the new entry is written, and the second loop copies the
                // rest. For example, keys [1, 3, 5] and put(4, v) give [1, 3, 4, 5].
                if (currentKey > key) {
                    newKeys[written] = key;
                    newValues[written] = value;
                    written++;
                    break;
                }
                if (currentValue != null && currentKey != key) {
                    newKeys[written] = currentKey;
                    newValues[written] = currentValue;
                    written++;
                }
                index++;
            }
            // Reaching the end means no larger key exists, so the new entry goes last, at index
            // count. For example, keys [1, 3] and put(3, v) skip the old 3 and write the new one
            // at index 1.
            if (index == size) {
                newKeys[count] = key;
                newValues[count] = value;
            } else {
                // Every key left here is larger than key, so only null slots need skipping.
                while (written < newSize) {
                    long currentKey = keys[index];
                    Object currentValue = values[index];
                    if (currentValue != null) {
                        newKeys[written] = currentKey;
                        newValues[written] = currentValue;
                        written++;
                    }
                    index++;
                }
            }
        } else {
            // No live entries remain, so the new map holds only the new one.
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new LongSparseMap(newSize, newKeys, newValues);
    }
}
