/*
 * An immutable set holding one map key: membership is looked up in the map, while iteration and
 * array copying go through the companion list.
 */
package unnamed;

import java.util.Iterator;

public final
class SingleKeyImmutableSet
extends ImmutableSetBase {
    public final transient ImmutableMapBase map;
    public final transient ImmutableListBase asList;

    public SingleKeyImmutableSet(ImmutableMapBase map2, ImmutableListBase iterable2) {
        this.map = map2;
        this.asList = iterable2;
    }

    @Override
    public final boolean contains(Object object) {
        // True only when the map holds a non-null value for the object.
        return this.map.get(object) != null;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        return this.asList.copyIntoArray(array);
    }

    @Override
    public final Iterator iterator() {
        return this.asList.listIterator(0);
    }

    @Override
    public final int size() {
        // Size is always 1; the getClass call only makes a null map throw.
        this.map.getClass();
        return 1;
    }
}
