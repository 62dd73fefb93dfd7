/*
 * Mutable list view over a slice of a parent list, where every change writes through to the
 * parent. The slice runs from offset up to, but not including, the field size, so size works as an
 * end index and size() returns size minus offset. Each insert or removal moves that end by the
 * number of elements changed, keeping the view aligned with the parent.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class RangeListView
implements List,
MutableRangeList {
    public final int offset;
    public final Object parent;
    /**
     * Exclusive end index in the parent, not the element count; e.g. offset 2 and size 5 cover
     * parent indexes 2, 3 and 4.
     */
    public int size;

    public RangeListView(List list, int n, int n2) {
        this.parent = list;
        this.offset = n;
        this.size = n2;
    }

    @Override
    public final boolean add(Object object) {
        int n = this.size;
        // Appending inserts at the end index in the parent, then moves the end one step out.
        this.size = n + 1;
        ((List)this.parent).add(n, object);
        return true;
    }

    @Override
    public final boolean addAll(int n, Collection collection) {
        ((List)this.parent).addAll(n + this.offset, collection);
        n = collection.size();
        this.size += n;
        if (n > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final ListIterator listIterator() {
        return new RangeListIterator(0, this);
    }

    @Override
    public final boolean remove(Object object) {
        int n = this.size;
        // Scans parent indexes from offset to the end and removes only the first match.
        for (int n2 = this.offset; n2 < n; ++n2) {
            if (Intrinsics.areEqual(((List)this.parent).get(n2), object)) {
                ((List)this.parent).remove(n2);
                this.size = this.size - 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object[] toArray() {
        return Intrinsics.collectionToArray(this);
    }

    @Override
    public final void add(int n, Object object) {
        ((List)this.parent).add(n + this.offset, object);
        this.size = this.size + 1;
    }

    @Override
    public final ListIterator listIterator(int n) {
        return new RangeListIterator(n, this);
    }

    @Override
    public final Object[] toArray(Object[] object) {
        return Intrinsics.collectionToTypedArray(this, object);
    }

    @Override
    public final boolean addAll(Collection collection) {
        ((List)this.parent).addAll(this.size, collection);
        int n = collection.size();
        this.size += n;
        if (n > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Object remove(int n) {
        ListIndexChecks.checkElementIndex(n, this);
        Object object = ((List)this.parent).remove(n + this.offset);
        this.size = this.size - 1;
        return object;
    }

    @Override
    public final void clear() {
        // Removes from the end backwards so earlier parent indexes stay valid, then sets the end
        // back to offset, leaving an empty view.
        int n = this.size - 1;
        int n2 = this.offset;
        if (n2 <= n) {
            do {
                ((List)this.parent).remove(n);
                if (n != n2) {
                    --n;
                    continue;
                }
                break;
            } while (true);
        }
        this.size = n2;
    }

    @Override
    public final boolean contains(Object object) {
        int n = this.size;
        int n2 = this.offset;
        // Linear scan of the slice; an empty slice returns false at once.
        do {
            if (n2 >= n) return false;
            if (!Intrinsics.areEqual(((List)this.parent).get(n2), object)) {
                ++n2;
                continue;
            }
            break;
        } while (true);
        return true;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object object : collection) {
            if (!this.contains(object)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int n) {
        ListIndexChecks.checkElementIndex(n, this);
        // The index is checked against size() and then shifted by offset into the parent.
        return ((List)this.parent).get(n + this.offset);
    }

    @Override
    public final int indexOf(Object object) {
        int n = this.size;
        int n2 = this.offset;
        for (int i = this.offset; i < n; ++i) {
            if (!Intrinsics.areEqual(((List)this.parent).get(i), object)) continue;
            // The parent index is converted back to a view index, e.g. a match at parent 4 with
            // offset 2 returns 2.
            return i - n2;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        // Empty exactly when the end index has come back to offset.
        if (this.size == this.offset) {
            return true;
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return new RangeListIterator(0, this);
    }

    @Override
    public final int lastIndexOf(Object object) {
        int n = this.size - 1;
        int n2 = this.offset;
        if (n2 <= n) {
            // Scans backwards so the highest matching position wins, returned as a view index.
            do {
                if (!Intrinsics.areEqual(((List)this.parent).get(n), object)) {
                    if (n != n2) {
                        --n;
                        continue;
                    }
                    return -1;
                }
                return n - n2;
            } while (true);
        }
        return -1;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        int n = this.size;
        Iterator iterator2 = collection.iterator();
        do {
            if (!iterator2.hasNext()) {
                if (n != this.size) return true;
                return false;
            }
            // Each element removes at most one match, so the result is true whenever any removal
            // shrank the end.
            this.remove(iterator2.next());
        } while (true);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int n = this.size;
        int n2 = n - 1;
        int n3 = this.offset;
        if (n3 <= n2) {
            // Walks the slice from the end backwards so removals do not shift elements still to be
            // checked.
            do {
                if (!collection.contains(((List)this.parent).get(n2))) {
                    ((List)this.parent).remove(n2);
                    this.size = this.size - 1;
                }
                if (n2 != n3) {
                    --n2;
                    continue;
                }
                break;
            } while (true);
        }
        if (n != this.size) return true;
        return false;
    }

    @Override
    public final Object set(int n, Object object) {
        ListIndexChecks.checkElementIndex(n, this);
        // Returns the replaced parent element.
        return ((List)this.parent).set(n + this.offset, object);
    }

    @Override
    public final int size() {
        return this.size - this.offset;
    }

    @Override
    public final List subList(int n, int n2) {
        ListIndexChecks.checkRangeIndexes(this, n, n2);
        // The new view treats this view as its parent, so n is the offset and n2 the end within
        // this view.
        return new RangeListView(this, n, n2);
    }
}
