/*
 * Map base class whose entrySet, keySet, size and values are final and each delegate to one
 * abstract factory method, so subclasses supply only those. Every call invokes the factory again,
 * and any caching is left to the subclass.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class FixedSizeMap extends AbstractMap implements Map, KMappedMarker {
    public abstract Set createEntrySet();

    public abstract Set createKeySet();

    public abstract int computeSize();

    public abstract Collection createValues();

    @Override
    public final Set entrySet() {
        return createEntrySet();
    }

    @Override
    public final Set keySet() {
        return createKeySet();
    }

    @Override
    public final int size() {
        return computeSize();
    }

    @Override
    public final Collection values() {
        return createValues();
    }
}
