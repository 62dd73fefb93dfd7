/*
 * Lazily builds and caches a map view and a key-set view over the items of the
 * EmptyCollectionWrapper subclass, and bases equality, hashing and text form on the map view. Each
 * view is created on first request and reused afterwards, so repeated calls return the same
 * object.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class AbstractManagedMap {
    public transient ManagedKeySet cachedSet;
    public transient ManagedMultimap cachedMap;

    public AbstractManagedMap() {
    }

    public final Map asMap() {
        ManagedMultimap managedMultimap = this.cachedMap;
        if (managedMultimap == null) {
            // This cast means asMap, and likewise asSet, works only on EmptyCollectionWrapper
            // instances; any other subclass throws ClassCastException here.
            EmptyCollectionWrapper wrapper = (EmptyCollectionWrapper)this;
            return this.cachedMap = new ManagedMultimap(wrapper, wrapper.items);
        }
        return managedMultimap;
    }

    public final Set asSet() {
        ManagedKeySet managedKeySet = this.cachedSet;
        if (managedKeySet == null) {
            EmptyCollectionWrapper wrapper = (EmptyCollectionWrapper)this;
            return this.cachedSet = new ManagedKeySet(wrapper, wrapper.items);
        }
        return managedKeySet;
    }

    /**
     * Two instances are equal when their map views are equal, whatever their concrete classes.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AbstractManagedMap)) {
            return false;
        }
        AbstractManagedMap other = (AbstractManagedMap)object;
        return this.asMap().equals(other.asMap());
    }

    @Override
    public final int hashCode() {
        return ((ManagedMultimap)this.asMap()).backing.hashCode();
    }

    @Override
    public final String toString() {
        return ((ManagedMultimap)this.asMap()).backing.toString();
    }

    public AbstractManagedMap(int n) {
    }
}
