/*
 * Iterates a LinkedNodeMap's node list from the node after the sentinel header until it reaches
 * the header again. It returns keys when type is 1 and the nodes themselves otherwise. It fails
 * fast: each step compares the map's modCount with the count captured earlier. remove() deletes
 * through the map and then resyncs that count, so iteration can go on.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LinkedNodeIterator implements Iterator {
    public final int type;
    public final LinkedNodeMap owner;
    public LinkedNode next;
    public LinkedNode lastReturned;
    public int expectedModCount;

    public LinkedNodeIterator(LinkedNodeMap map, int type) {
        this.type = type;
        this.owner = map;
        this.next = map.header.next;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    public final LinkedNode nextNode() {
        LinkedNode node = this.next;
        LinkedNodeMap map = this.owner;
        // Reaching the header means the list is exhausted; for an empty map this is true on the
        // very first call.
        if (node == map.header) {
            throw new NoSuchElementException();
        } else if (map.modCount == this.expectedModCount) {
            this.next = node.next;
            this.lastReturned = node;
            return node;
        } else {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.owner.header;
    }

    @Override
    public final void remove() {
        // remove needs a prior next(), and lastReturned is cleared, so a second remove in a row
        // throws IllegalStateException.
        LinkedNode node = this.lastReturned;
        if (node != null) {
            LinkedNodeMap map = this.owner;
            map.removeInternal(node, true);
            this.lastReturned = null;
            this.expectedModCount = map.modCount;
            return;
        }
        throw new IllegalStateException();
    }

    public final Object nextValue() {
        return nextNode();
    }

    @Override
    public Object next() {
        switch (type) {
            case 1:
                return nextNode().key;
            default:
                return nextValue();
        }
    }
}
