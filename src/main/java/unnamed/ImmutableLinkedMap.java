/*
 * Insertion-ordered LinkedHashMap with a mutable flag that guards every write, so clear, put,
 * putAll and remove throw UnsupportedOperationException once the flag is false. Equality compares
 * byte array values by content, and hashing treats byte array keys and values by content. EMPTY is
 * a shared read-only empty instance, and mutableCopy turns any instance into a writable copy.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY;
    /**
     * The no-arg constructor sets this to true; the Map constructor leaves it at Java's default of
     * false, so such maps reject writes until mutableCopy sets the flag.
     */
    public boolean mutable;

    static {
        ImmutableLinkedMap emptyMap = new ImmutableLinkedMap();
        EMPTY = emptyMap;
        // EMPTY is frozen right after construction, so any write to it throws.
        emptyMap.mutable = false;
    }

    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    public final void ensureMutable() {
        if(!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final ImmutableLinkedMap mutableCopy() {
        // An empty source gives a fresh writable map in place of a copy.
        if(this.isEmpty()) {
            return new ImmutableLinkedMap();
        }
        ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
        // Needed because the copy constructor leaves the flag false.
        copy.mutable = true;
        return copy;
    }

    @Override
    public final void clear() {
        this.ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        if(this.isEmpty()) {
            // An empty map reports Collections.EMPTY_SET in place of the backing view.
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    // Byte array values are compared by content.
    @Override
    public final boolean equals(Object object) {
        if(object instanceof Map) {
            Map other = (Map)object;
            if(this != other) {
                // With equal sizes, requiring each entry here to appear in the other map with an
                // equal value also covers the reverse direction.
                if(this.size() != other.size()) {
                    return false;
                }
                for(Object item: this.entrySet()) {
                    if(!other.containsKey(((Map.Entry)item).getKey())) {
                        return false;
                    }
                    Object value = ((Map.Entry)item).getValue();
                    Object otherValue = other.get(((Map.Entry)item).getKey());
                    // Byte arrays go through Arrays.equals because their own equals compares
                    // identity. A byte array paired with a value of another type falls through to
                    // equals and fails.
                    if(value instanceof byte[] && otherValue instanceof byte[]) {
                        if(!Arrays.equals(((byte[])value), ((byte[])otherValue))) {
                            return false;
                        }
                    }
                    else if(!value.equals(otherValue)) {
                        return false;
                    }
                }

                return true;
            }

            // The same instance is always equal to itself.
            return true;
        }

        return false;
    }

    public ImmutableLinkedMap(Map map) {
        super(map);
    }

    // Byte array keys and values are hashed by content.
    @Override
    public final int hashCode() {
        Set entries = this.entrySet();
        int hash = 0;
        for(Object item: entries) {
            Object key = ((Map.Entry)item).getKey();
            // Each entry adds keyHash XOR valueHash to the sum, so entry order does not matter. A
            // byte key starts from its length and folds in each signed byte with a factor of 31;
            // for {1, 2} that is 2*31+1 = 63, then 63*31+2 = 1955. A result of 0 becomes 1.
            int keyHash = 1;
            if(key instanceof byte[]) {
                int length = ((byte[])key).length;
                Charset charset = StandardCharsets.UTF_8;
                keyHash = length;
                for(int index = 0; index < length; ++index) {
                    keyHash = keyHash * 0x1F + ((byte[])key)[index];
                }
                if(keyHash == 0) {
                    keyHash = 1;
                }
            }
            else {
                keyHash = key.hashCode();
            }
            Object value = ((Map.Entry)item).getValue();
            int valueHash = 1;
            if(value instanceof byte[]) {
                int length = ((byte[])value).length;
                Charset charset = StandardCharsets.UTF_8;
                int contentHash = length;
                for(int index = 0; index < length; ++index) {
                    contentHash = contentHash * 0x1F + ((byte[])value)[index];
                }
                // As with keys, a content hash of 0 leaves valueHash at 1.
                if(contentHash != 0) {
                    valueHash = contentHash;
                }
            }
            else {
                valueHash = value.hashCode();
            }
            hash += keyHash ^ valueHash;
        }

        return hash;
    }

    @Override
    public final Object put(Object key, Object value) {
        this.ensureMutable();
        Charset charset = StandardCharsets.UTF_8;
        // getClass on null throws NullPointerException, so null keys and values are rejected
        // before the map changes.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        this.ensureMutable();
        // Every entry is checked before super.putAll runs, so a single null leaves this map
        // unchanged.
        for(Object key: map.keySet()) {
            Charset charset = StandardCharsets.UTF_8;
            key.getClass();
            map.get(key).getClass();
        }

        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        this.ensureMutable();
        return super.remove(key);
    }
}
