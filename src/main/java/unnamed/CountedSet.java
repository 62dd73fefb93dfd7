/*
 * Abstract Set base whose size() always delegates to the subclass's count(); the subclass also
 * supplies iteration.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CountedSet extends AbstractSet<Object>
        implements Set<Object>, KMappedMarker {
    public CountedSet() {}

    @Override
    public final int size() {
        return count();
    }

    public abstract int count();

    public CountedSet(int i) {}
}
