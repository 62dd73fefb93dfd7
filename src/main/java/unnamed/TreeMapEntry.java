/*
 * Mutable Map.Entry held by a SortedEntryMap and ordered by its Comparable key. Equality and
 * hashing follow the Map.Entry rules on key and value, so it can match entries from other maps.
 * setValue asks the owner to check mutability before changing anything.
 */
package unnamed;

import java.util.Map;

public final class TreeMapEntry implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public TreeMapEntry(SortedEntryMap owner, Comparable comparable, Object value) {
        this.owner = owner;
        this.key = comparable;
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        // Orders by key alone, so entries with equal keys compare as 0 even when their values
        // differ and equals returns false. A non-TreeMapEntry argument throws ClassCastException.
        return this.key.compareTo(((TreeMapEntry) other).key);
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        Object key = entry.getKey();
        Comparable comparable = this.key;
        if (comparable == null ? key == null : comparable.equals(key)) {
            Object currentValue = this.value;
            Object value = entry.getValue();
            if (currentValue == null ? value == null : currentValue.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Comparable comparable = this.key;
        int valueHash = 0;
        int keyHash = comparable == null ? 0 : comparable.hashCode();
        Object currentValue = this.value;
        if (currentValue != null) {
            valueHash = currentValue.hashCode();
        }
        return keyHash ^ valueHash;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        // If checkMutable throws, the old value stays in place.
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        // Renders key=value, with a null key or value shown as the text null.
        return StringConcat.concat(String.valueOf(this.key), "=", String.valueOf(this.value));
    }
}
