/*
 * Value type that pairs a name with a property map; equality and hashing cover both fields.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map map) {
        this.name = name;
        this.properties = map;
    }

    public static ResourceHolder2 nameOf(String s) {
        return new ResourceHolder2(13, s);
    }

    /**
     * Uses the shared immutable empty map, so a descriptor made here has no properties, and none
     * can be added through that map.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof FieldDescriptor && this.name.equals(((FieldDescriptor)other).name) && this.properties.equals(((FieldDescriptor)other).properties);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        int nameHash = this.name.hashCode();
        int propertiesHash = this.properties.hashCode();
        // Combines with multiplier 31, so equal names and equal maps give equal hashes, as equals
        // requires.
        return propertiesHash + nameHash * 0x1F;
    }

    @Override  // java.lang.Object
    public final String toString() {
        // Prints only the map's values, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
