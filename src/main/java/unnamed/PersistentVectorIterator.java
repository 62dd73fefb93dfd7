/*
 * A list iterator over a vector stored as a tree of leaves plus a tail array. Positions below the
 * tree size are served by a LeafIterator, and later positions by indexing the tail.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PersistentVectorIterator extends IndexedListIterator {
    public final Object[] tail;
    public final LeafIterator treeIterator;

    public PersistentVectorIterator(int index, int size, int height, Object[] root, Object[] tail) {
        super(index, size, 0);
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(tail, "tail");
        this.tail = tail;
        // elements before this index live in the tree, the rest in the tail
        int treeSize = (size - 1) & (-32);
        // A start position inside the tail parks the tree iterator at its end.
        if (index > treeSize) {
            index = treeSize;
        }
        this.treeIterator = new LeafIterator(root, index, treeSize, height);
    }

    @Override // java.util.ListIterator
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        LeafIterator leafIterator = this.treeIterator;
        if (leafIterator.hasNext()) {
            this.index++;
            return leafIterator.next();
        }
        int current = this.index;
        this.index = current + 1;
        return this.tail[current - leafIterator.size];
    }

    @Override // java.util.ListIterator
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        LeafIterator leafIterator = this.treeIterator;
        int treeSize = leafIterator.size;
        // Example: with treeSize 64, index 66 returns tail[1] and leaves index at 65.
        if (current <= treeSize) {
            int previousIndex = current - 1;
            this.index = previousIndex;
            return leafIterator.previous();
        }
        int previousIndex = current - 1;
        this.index = previousIndex;
        return this.tail[previousIndex - treeSize];
    }
}
