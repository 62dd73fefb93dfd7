/*
 * Walks either the entries of a ManagedMultimap (kind 0) or the elements of a ManagedList's
 * delegate collection (kind 1), with obj holding whichever was given. In map mode, next wraps each
 * entry's value list in a ManagedList bound to the multimap's owner and the entry key, using
 * RandomAccessManagedList when the list implements RandomAccess, and returns it in a ManagedEntry.
 * It also keeps the raw value collection in col so that remove can empty it. In collection mode,
 * hasNext and next first compare the list's current delegate with the collection captured at
 * construction and throw ConcurrentModificationException when they differ. There, remove also lets
 * the list drop itself through removeIfEmpty.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

/** Iterates a multimap's entries, or a wrapped collection while checking it for concurrent modification. */
public class CheckedIterator implements Iterator {
    public final Object obj;
    public final Iterator iter;
    /**
     * In kind 1, this is the delegate captured when iteration began. In kind 0, it is the value
     * collection of the last entry returned, and it is null before the first next and after each
     * remove.
     */
    public Collection col;

    public final int kind; // 0: map entries, 1: wrapped collection

    public CheckedIterator(final ManagedMultimap multimap) {
        this.kind = 0;
        this.obj = multimap;
        iter = multimap.map.entrySet().iterator();
    }

    public CheckedIterator(final ManagedList list) {
        this.kind = 1;
        this.obj = list;
        this.col = list.delegate;
        this.iter = this.col instanceof List ? ((List) this.col).listIterator() : this.col.iterator();
    }

    public CheckedIterator(final ManagedList list, final ListIterator iterator) {
        this.kind = 1;
        this.obj = list;
        this.col = list.delegate;
        this.iter = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0: return this.iter.hasNext();
            default: {
                this.checkForComodification();
                return this.iter.hasNext();
            }
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0: {
                final Map.Entry entry = (Map.Entry) this.iter.next();
                this.col = (Collection) entry.getValue();
                Object key = entry.getKey();
                Collection value = (Collection) entry.getValue();
                BackingMultimap owner = ((ManagedMultimap) this.obj).owner;
                owner.getClass();
                // The cast requires every map value to be a List; any other collection type throws
                // ClassCastException here.
                List list = (List) value;
                ManagedList wrapped = list instanceof RandomAccess
                        ? new RandomAccessManagedList(owner, key, list, null)
                        : new ManagedList(owner, key, list, null);
                return new ManagedEntry(key, wrapped);
            }
            default: {
                this.checkForComodification();
                return this.iter.next();
            }
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            default:
                this.iter.remove();
                ((ManagedList) this.obj).removeIfEmpty();
                break;
            case 0: {
                // Because col is null before the first next and again after each remove, calling
                // remove twice without a next in between fails this check.
                Preconditions3.checkState("no calls to next() since the last call to remove()", (this.col != null));
                this.iter.remove();
                ((ManagedMultimap) this.obj).owner.getClass();
                this.col.size();
                // The removed entry's value collection is emptied as well as unlinked from the
                // map, and col is reset so the guard above applies again.
                this.col.clear();
                this.col = null;
                break;
            }
        }
    }

    public void checkForComodification() {
        ManagedList list = (ManagedList) this.obj;
        // refreshIfEmpty runs before the identity check so the comparison sees the delegate as it
        // stands afterwards; any collection other than the one being iterated ends the iteration.
        list.refreshIfEmpty();
        if (list.delegate != this.col) {
            throw new ConcurrentModificationException();
        }
    }

}
