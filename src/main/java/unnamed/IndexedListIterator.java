/*
 * Read-only ListIterator over a ReadOnlyList, driven by a single cursor that sits between
 * elements. next returns the element at the cursor and then advances; previous steps back first
 * and then reads. The size is read once in the constructor and is not re-read later.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends BaseIterator implements ListIterator {
    public int cursor;
    public final int size;

    public final ReadOnlyList list;

    public IndexedListIterator(ReadOnlyList list, int i) {
        super(1);
        int size = list.size();
        // The start index may equal size, which places the cursor after the last element. Anything
        // outside 0..size throws.
        if (i >= 0 && i <= size) {
            this.size = size;
            this.cursor = i;
            this.list = list;
            return;
        }
        throw new IndexOutOfBoundsException(IndexChecks.positionMessage(i, size, "index"));
    }

    /**
     * Adding is rejected, and so is set below, because the iterator never changes the list.
     */
    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i) {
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
     * With size 3 and cursor 2, next returns element 2 and leaves the cursor at 3. hasNext is then
     * false and previousIndex is 2.
     */
    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        this.cursor = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    /**
     * Calling next and then previous returns the same element twice, because previous decrements
     * before reading.
     */
    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
