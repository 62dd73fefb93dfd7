/*
 * A read-only bidirectional list iterator over an IndexedList, starting at a given cursor
 * position. add() and set() always throw.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends IteratorBase implements ListIterator {
    public int cursor;
    public final IndexedList list;
    public final int size;

    public ReadOnlyListIterator(IndexedList list, int index) {
        super(5);
        // The size is captured once, so hasNext() ignores any later change in the list's length.
        int size = list.size();
        // An index equal to size is allowed: for size 3 and index 3, hasNext() is false and
        // previous() returns item 2.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(ErrorMessages.indexOutOfRange(index, size, "index"));
        }
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    /**
     * Returns the item at the cursor, then advances. A next() followed by previous() returns the
     * same item.
     */
    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getItem(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return getItem(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // This is -1 when the cursor is at 0.
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
