/*
 * Mutable set that keeps insertion order. For each element it stores a LinkPair of previous and
 * next neighbour in a LinkMapBuilder, and head and tail mark the two ends. It starts from a
 * LinkedSetSnapshot and is edited in place. snapshot() builds the map back into a snapshot and
 * keeps the old snapshot when nothing changed. remove treats MutationPolicy.structuralPolicy as
 * "no neighbour", and clear sets both ends to that marker.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class LinkedKeySet extends CountedSet implements Collection, MutableCollectionMarker {
    public LinkedSetSnapshot snapshot;
    public Object head;
    public Object tail;
    public final LinkMapBuilder map;


    public LinkedKeySet(LinkedSetSnapshot snapshot) {
        super(0);
        this.snapshot = snapshot;
        this.head = snapshot.first;
        this.tail = snapshot.last;
        this.map = snapshot.entries.builder();
    }

    public final LinkedSetSnapshot snapshot() {
        LinkedSetSnapshot snapshot;
        LinkMap snapshot2 = this.map.build();
        // Identity check: when the builder returns the very map the current snapshot holds, the
        // old snapshot object is reused.
        if (snapshot2 == this.snapshot.entries) {
            snapshot = this.snapshot;
        } else {
            snapshot = new LinkedSetSnapshot(this.head, this.tail, snapshot2);
        }
        this.snapshot = snapshot;
        return snapshot;
    }

    @Override
    public final boolean add(Object obj) {
        // Duplicates are rejected before any link changes, so each element sits in the chain at
        // most once.
        if (this.map.containsKey(obj)) {
            return false;
        }
        if (isEmpty()) {
            this.head = obj;
            this.tail = obj;
            this.map.put(obj, new LinkPair());
            return true;
        }
        // Appending sets the old tail's next to obj and obj's previous to the old tail; for
        // example, adding c to a,b gives b(prev a, next c) and c(prev b).
        Object tail2 = this.map.get(this.tail);
        LinkPair pair = (LinkPair) tail2;
        this.map.put(this.tail, new LinkPair(pair.first, obj));
        this.map.put(obj, new LinkPair(this.tail));
        this.tail = obj;
        return true;
    }

    @Override
    public final boolean remove(Object obj) {
        LinkPair remove = (LinkPair) this.map.remove(obj);
        if (remove == null) {
            return false;
        }
        // first is the previous element and second is the next one. Unlinking points prev's next
        // at next and next's prev at prev. A marker on either side means the element was head or
        // tail, so that end moves instead.
        Object obj2 = remove.second;
        Object obj3 = remove.first;
        if (obj3 != MutationPolicy.structuralPolicy) {
            Object obj4 = this.map.get(obj3);
            this.map.put(obj3, new LinkPair(((LinkPair) obj4).first, obj2));
        } else {
            this.head = obj2;
        }
        if (obj2 != MutationPolicy.structuralPolicy) {
            Object obj5 = this.map.get(obj2);
            this.map.put(obj2, new LinkPair(obj3, ((LinkPair) obj5).second));
        } else {
            this.tail = obj3;
        }
        return true;
    }

    @Override
    public final void clear() {
        this.map.clear();
        this.tail = this.head = MutationPolicy.structuralPolicy;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final int count() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        return new LinkedKeyIterator(this);
    }
}
