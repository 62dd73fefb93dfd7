/*
 * Read-only, forward-only iterator over an indexed collection of either of two kinds, fetching
 * elements by position through elementAt. The kind field picks which source type to cast to. The
 * size is captured at construction, so elements added to or removed from the source afterwards are
 * not seen by this iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    /**
     * 0 for an ArrayBackedIterable source, 1 for a ListBackedIterable.
     */
    public final int kind;
    public final Object source;
    public int index;
    public final int size;

    public IndexedIterator(ListBackedIterable iterable) {
        this.kind = 1;
        this.source = iterable;
        this.index = 0;
        this.size = iterable.size();
    }

    public IndexedIterator(ArrayBackedIterable iterable) {
        this.kind = 0;
        this.source = iterable;
        this.index = 0;
        this.size = iterable.size();
    }

    /**
     * Returns the element at the current index, then advances. With size 3 it yields positions 0,
     * 1 and 2, and a fourth call throws NoSuchElementException.
     */
    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.index >= this.size) {
                    throw new NoSuchElementException();
                }
                int i = this.index;
                this.index = i + 1;
                return ((ArrayBackedIterable) this.source).elementAt(i);
            default:
                if (this.index >= this.size) {
                    throw new NoSuchElementException();
                }
                int i2 = this.index;
                this.index = i2 + 1;
                return ((ListBackedIterable) this.source).elementAt(i2);
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.index < this.size) {
                    return true;
                }
                return false;
            default:
                if (this.index < this.size) {
                    return true;
                }
                return false;
        }
    }
}
