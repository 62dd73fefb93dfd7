/*
 * Iterates either over an array slice or over one stored value, on top of PositionedIterator's
 * cursor and bounds. Kind 0 reads array[cursor], while kind 1 returns the stored value whenever
 * the cursor can move. next returns and then advances, and previous steps back and then returns,
 * so calling previous right after next gives the same element.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleOrArrayIterator extends PositionedIterator {
    public final Object value;
    public final int kind;

    public SingleOrArrayIterator(Object[] element, int start, int end) {
        super(start, end, 1);
        this.kind = 0;
        this.value = element;
    }

    public SingleOrArrayIterator(int index, Object element) {
        super(index, 1, 1);
        this.kind = 1;
        this.value = element;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.hasNext()) {
                    Object[] array = (Object[])this.value;
                    int index = this.cursor;
                    this.cursor += 1;
                    // The read uses the cursor before it moves: with cursor 2, array[2] is
                    // returned and the cursor becomes 3.
                    return array[index];
                } else {
                    throw new NoSuchElementException();
                }
            default:
                if (this.hasNext()) {
                    ++this.cursor;
                    return this.value;
                } else {
                    throw new NoSuchElementException();
                }
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0:
                if (this.hasPrevious()) {
                    Object[] array = (Object[])this.value;
                    // The cursor moves back before the read, so after next returned array[2] and
                    // left the cursor at 3, previous moves to 2 and returns array[2] again.
                    --this.cursor;
                    return array[this.cursor];
                } else {
                    throw new NoSuchElementException();
                }
            default:
                if (this.hasPrevious()) {
                    --this.cursor;
                    return this.value;
                } else {
                    throw new NoSuchElementException();
                }
        }
    }
}
