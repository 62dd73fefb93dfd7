/*
 * List iterator over a mutable vector builder whose elements sit in a 32-wide trie under root plus
 * a tail array. A TrieNodeIterator walks the trie part below tailStart, and index arithmetic reads
 * the tail; when root is null every element is in the tail. Each operation first compares the
 * builder's modification count with the recorded one. Each mutation made through the iterator
 * refreshes size, the recorded count and the trie iterator, so iteration can continue after it.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PersistentVectorIterator2 extends IndexedListIterator {

    public final VectorBuilder vector;
    /**
     * Builder mod count as of the last sync; any other change to the builder makes the next call
     * throw ConcurrentModificationException.
     */
    public int expectedModCount;
    /**
     * Index of the element last returned by next or previous, or -1 when none may be removed or
     * set; add and remove reset it.
     */
    public int lastReturned;
    /**
     * Null when the builder has no root, in which case every element is read from the tail.
     */
    public TrieNodeIterator nodeIterator;

    public PersistentVectorIterator2(VectorBuilder vector, int index) {
        super(index, vector.count, 1);
        this.vector = vector;
        this.expectedModCount = vector.getModCount();
        this.lastReturned = -1;
        updateNodeIterator();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.vector.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @java.lang.Override
    public final void add(Object o) {
        checkForComodification();
        int i = this.index;
        // Inserts at the cursor and steps past the new element, so a following next returns the
        // element that was at the cursor.
        this.vector.add(i, o);
        this.index = i + 1;
        this.size = this.vector.currentSize();
        this.expectedModCount = this.vector.getModCount();
        this.lastReturned = -1;
        updateNodeIterator();
    }

    public final void updateNodeIterator() {
        VectorBuilder builder = this.vector;
        Object[] root = builder.root;
        if (root == null) {
            this.nodeIterator = null;
            return;
        }
        // Rounds count-1 down to a multiple of 32, the first tail index; count 70 gives 69 & -32 =
        // 64, so indices 0-63 are in the trie and 64-69 are in the tail.
        int tailStart = (builder.count - 1) & -32;
        int i = this.index;
        // Clamps the cursor to the trie range, so a cursor in the tail leaves the node iterator at
        // its end.
        int index = i > tailStart ? tailStart : i;
        int i2 = builder.rootShift;
        // Trie height from the root shift at five bits per level: shift 5 gives 2 levels, shift 10
        // gives 3.
        int segments = (i2 / 5) + 1;
        TrieNodeIterator iterator = this.nodeIterator;
        if (iterator == null) {
            this.nodeIterator = new TrieNodeIterator(root, index, tailStart, segments);
            return;
        }
        // Reuses the existing node iterator and its path array, growing the path only when the
        // trie has become taller.
        iterator.index = index;
        iterator.size = tailStart;
        iterator.height = segments;
        if (iterator.path.length < segments) {
            iterator.path = new Object[segments];
        }
        iterator.path[0] = root;
        // At the right edge the path is filled for index - 1 and the edge flag is set.
        int atRightEdge = index == tailStart ? 1 : 0;
        iterator.isInRightEdge = atRightEdge != 0;
        iterator.fillPath(index - atRightEdge, 1);
    }

    @java.lang.Override
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.lastReturned = i;
        TrieNodeIterator iterator = this.nodeIterator;
        VectorBuilder builder = this.vector;
        // Without a trie, the cursor index is directly the tail position.
        if (iterator == null) {
            Object[] tail = builder.tail;
            this.index = i + 1;
            return tail[i];
        }
        // While the trie has elements it supplies them; after that the tail is read at index minus
        // trie size, so size 64 and index 66 reads tail[2].
        if (iterator.hasNext()) {
            this.index++;
            return iterator.next();
        }
        Object[] tail2 = builder.tail;
        int i2 = this.index;
        this.index = i2 + 1;
        return tail2[i2 - iterator.size];
    }

    @java.lang.Override
    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.lastReturned = i - 1;
        TrieNodeIterator iterator = this.nodeIterator;
        VectorBuilder builder = this.vector;
        if (iterator == null) {
            Object[] tail = builder.tail;
            int i2 = i - 1;
            this.index = i2;
            return tail[i2];
        }
        int i3 = iterator.size;
        // A cursor beyond the trie takes the previous element from the tail at index-1-size; at or
        // below size the trie iterator steps back.
        if (i > i3) {
            Object[] tail2 = builder.tail;
            int i4 = this.index - 1;
            this.index = i4;
            return tail2[i4 - i3];
        }
        this.index = i - 1;
        return iterator.previous();
    }

    @java.lang.Override
    public final void remove() {
        checkForComodification();
        int i = this.lastReturned;
        if (i != -1) {
            this.vector.removeAt(i);
            int i2 = this.lastReturned;
            // After next, lastReturned is index-1, so the cursor moves back onto the removed slot;
            // after previous it equals index and the cursor stays.
            if (i2 < this.index) {
                this.index = i2;
            }
            this.size = this.vector.currentSize();
            this.expectedModCount = this.vector.getModCount();
            this.lastReturned = -1;
            updateNodeIterator();
            return;
        }
        throw new IllegalStateException();
    }

    @java.lang.Override
    public final void set(Object obj) {
        checkForComodification();
        int i = this.lastReturned;
        if (i != -1) {
            // lastReturned is kept, so set can be repeated; the node iterator is rebuilt so later
            // reads go through the builder's current root.
            this.vector.set(i, obj);
            this.expectedModCount = this.vector.getModCount();
            updateNodeIterator();
            return;
        }
        throw new IllegalStateException();
    }
}
