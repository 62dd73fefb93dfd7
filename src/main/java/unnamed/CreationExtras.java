/*
 * Abstract base that wraps one insertion-ordered LinkedHashMap of extras; equality, hash code and
 * string form all come from that map.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object obj) {
        // The check uses instanceof, so two different subclasses still reach the map comparison.
        if (!(obj instanceof CreationExtras)) {
            return false;
        }
        LinkedHashMap linkedHashMap = ((CreationExtras) obj).extras;
        return Intrinsics.b(this.extras, linkedHashMap);
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
