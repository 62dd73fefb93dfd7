/*
 * Iterates the elements of a LinkedSetBuilder, failing fast when the owner's map changes behind it
 * and allowing one remove per next.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class HashKeyIterator extends LinkedSetIterator {
    public Object lastReturned;
    public boolean canRemove;
    public final LinkedSetBuilder owner;
    public int expectedModCount;

    public HashKeyIterator(LinkedSetBuilder owner) {
        super(owner.firstElement, owner.mapState, 0);
        HashMapState state = owner.mapState;
        this.owner = owner;
        expectedModCount = state.modCount;
    }

    @Override
    public final Object next() {
        // A modCount that differs from the one captured at construction or at the last remove
        // means the map was changed outside this iterator.
        if (owner.mapState.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        Object result = lastReturned = super.next();
        canRemove = true;
        return result;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        Object last = this.lastReturned;
        LinkedSetBuilder owner = this.owner;
        CollectionCasts.asMutableCollection(owner).remove(last);
        this.lastReturned = null;
        canRemove = false;
        // Resyncing means this iterator's own removal does not make the next call throw; a second
        // remove without a next throws IllegalStateException.
        expectedModCount = owner.mapState.modCount;
        // Steps the inherited index back by one to follow the removal.
        index--;
    }
}
