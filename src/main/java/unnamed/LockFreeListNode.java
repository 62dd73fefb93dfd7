/*
 * A node of a doubly linked list whose links change through atomic field updaters instead of
 * locks. Subclasses decide when a node counts as removed. remove then splices the node out by
 * linking its nearest live neighbours to each other, and it retries when concurrent removals
 * change those neighbours. A next value equal to ListSymbols.CLOSED reads as having no next node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeListNode(ListSegment prev) {
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final LockFreeListNode getNext() {
        Object obj = NEXT_UPDATER.get(this);
        if (obj == ListSymbols.CLOSED) {
            return null;
        }
        return (LockFreeListNode) obj;
    }

    public abstract boolean isRemoved();

    public final void remove() {
        // A node with no next node, or with a closed one, is the tail and stays linked, so removal
        // never unlinks the last node.
        if (getNext() == null) {
            return;
        }
        loop0: while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = PREV_UPDATER;
            // closest previous node that is still alive
            LockFreeListNode lockFreeListNode2 = (LockFreeListNode) atomicReferenceFieldUpdater.get(this);
            // Walks back over removed nodes; a null result means no live node comes before this
            // one.
            while (lockFreeListNode2 != null && lockFreeListNode2.isRemoved()) {
                lockFreeListNode2 = (LockFreeListNode) atomicReferenceFieldUpdater.get(lockFreeListNode2);
            }
            LockFreeListNode next = getNext();
            Intrinsics.checkNotNull(next);
            // closest next node that is alive, or the last one in the list
            LockFreeListNode lockFreeListNode3 = next;
            // Walks forward over removed nodes but stops at the last node even if it is removed,
            // because there is no successor beyond it to link to.
            while (lockFreeListNode3.isRemoved()) {
                LockFreeListNode following = lockFreeListNode3.getNext();
                if (following == null) {
                    break;
                }
                lockFreeListNode3 = following;
            }
            while (true) {
                Object obj = atomicReferenceFieldUpdater.get(lockFreeListNode3);
                // If the successor's prev is already null, it stays null; otherwise it is pointed
                // at the live predecessor found above.
                LockFreeListNode lockFreeListNode = obj == null ? null : lockFreeListNode2;
                do {
                    if (atomicReferenceFieldUpdater.compareAndSet(lockFreeListNode3, obj, lockFreeListNode)) {
                        if (lockFreeListNode2 != null) {
                            NEXT_UPDATER.set(lockFreeListNode2, lockFreeListNode3);
                        }
                        // Starts over if the chosen successor was removed meanwhile and still has
                        // a next node, or if the predecessor was removed meanwhile, because the
                        // splice may then have linked a dead node.
                        if (lockFreeListNode3.isRemoved() && lockFreeListNode3.getNext() != null || lockFreeListNode2 != null && lockFreeListNode2.isRemoved()) {
                            continue loop0;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(lockFreeListNode3) == obj);
            }
        }
    }
}
