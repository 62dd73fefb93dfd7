/*
 * Snapshots five fields of a ViewModelLazy when it is constructed and compares them field by
 * field. Two keys whose builders held equal values are equal and have the same hash code.
 */
package unnamed;

import java.util.Arrays;

/**
 * Equality key over five fields copied from a ViewModelLazy.
 */
public final class CompositeKey {
    public  final  ItemType item;
    public final Holder first;
    public final Holder second;
    public final ConfigType config;
    public final Boolean enabled;

    /**
     * Each builder field is cast to its declared type here, so a builder holding a value of
     * another type fails with ClassCastException.
     */
    public CompositeKey(ViewModelLazy builder) {
        this.item = (ItemType) builder.item;
        this.enabled = (Boolean) builder.enabled;
        this.config = (ConfigType) builder.config;
        this.first = (Holder) builder.first;
        this.second = (Holder) builder.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompositeKey) {
            CompositeKey other = (CompositeKey) obj;
            if (ObjectsUtil.equal(this.item, other.item) && ObjectsUtil.equal(null, null) && ObjectsUtil.equal(this.enabled, other.enabled) && ObjectsUtil.equal(null, null) && ObjectsUtil.equal(this.config, other.config) && ObjectsUtil.equal(this.first, other.first) && ObjectsUtil.equal(this.second, other.second)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The slot order and the two null slots match the comparisons in equals, so equal keys
        // keep equal hash codes.
        return Arrays.hashCode(new Object[]{this.item, null, this.enabled, null, this.config, this.first, this.second});
    }
}
