/*
 * Helpers that run code with an extra read observer, reusing the calling thread's transparent
 * snapshot when possible. makeTransparent and setReadObserver are used as a pair around a block.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class SnapshotUtils {

    /**
     * Reuse happens only for a transparent snapshot owned by the current thread, and its observer
     * is cleared. Any other snapshot gets a new transparent child that is already entered, which
     * setReadObserver must later undo.
     */
    public static StateSnapshot makeTransparent(StateSnapshot snapshot) {
        if (snapshot instanceof TransparentMutableSnapshot) {
            if (((TransparentMutableSnapshot) snapshot).threadId == ThreadIds.currentThreadId()) {
                ((TransparentMutableSnapshot) snapshot).readObserver = null;
                return snapshot;
            }
        }
        if (snapshot instanceof TransparentSnapshot) {
            if (((TransparentSnapshot) snapshot).threadId == ThreadIds.currentThreadId()) {
                ((TransparentSnapshot) snapshot).readObserver = null;
                return snapshot;
            }
        }
        StateSnapshot nestedSnapshot = Snapshots.createTransparent(snapshot, null, false);
        nestedSnapshot.enter();
        return nestedSnapshot;
    }

    public static void setReadObserver(StateSnapshot snapshot, StateSnapshot current, UnaryFunction observer) {
        // Identity means makeTransparent reused the snapshot, so only the observer is written
        // back. A non-transparent snapshot here throws.
        if (snapshot == current) {
            if (snapshot instanceof TransparentMutableSnapshot) {
                ((TransparentMutableSnapshot) snapshot).readObserver = observer;
            } else if (snapshot instanceof TransparentSnapshot) {
                ((TransparentSnapshot) snapshot).readObserver = observer;
            } else {
                throw new IllegalStateException(("Non-transparent snapshot was reused: " + snapshot).toString());
            }
        } else {
            // Otherwise current is the entered child: getClass fails fast on null, then the
            // earlier snapshot is restored before the child is disposed.
            current.getClass();
            StateSnapshot.restore(snapshot);
            current.dispose();
        }
    }

    public static Object withSnapshot(UnaryFunction block, Function0 action) {
        if (block == null) {
            return action.provide();
        }
        StateSnapshot ambientSnapshot = (StateSnapshot) Snapshots.threadSnapshot.get();
        // Fast path: the block is merged into this thread's read observer only while action runs.
        // The finally restores both observers even when action throws.
        if (ambientSnapshot instanceof TransparentMutableSnapshot) {
            TransparentMutableSnapshot parentSnapshot = (TransparentMutableSnapshot) ambientSnapshot;
            if (parentSnapshot.threadId == ThreadIds.currentThreadId()) {
                UnaryFunction previousObserver = parentSnapshot.readObserver;
                UnaryFunction previousWritesObserver = parentSnapshot.writeObserver;
                try {
                    parentSnapshot.readObserver = Snapshots.mergeObservers(block, previousObserver, true);
                    parentSnapshot.writeObserver = previousWritesObserver;
                    return action.provide();
                } finally {
                    parentSnapshot.readObserver = previousObserver;
                    parentSnapshot.writeObserver = previousWritesObserver;
                }
            }
        }
        StateSnapshot snapshotCtxCopy;
        // A null or mutable ambient snapshot gets a transparent mutable wrapper; any other kind
        // gets a nested snapshot with the block.
        if (ambientSnapshot == null || (ambientSnapshot instanceof MutableStateSnapshot)) {
            snapshotCtxCopy = new TransparentMutableSnapshot((MutableStateSnapshot) ambientSnapshot, block, null, true, false);
        } else {
            if (block == null) {
                return action.provide();
            }
            snapshotCtxCopy = ambientSnapshot.nested(block);
        }
        // The previous snapshot is restored before the temporary one is disposed, and both steps
        // also run when action throws.
        try {
            StateSnapshot previous = snapshotCtxCopy.enter();
            try {
                Object obj = action.provide();
                return obj;
            } finally {
                StateSnapshot.restore(previous);
            }
        } finally {
            snapshotCtxCopy.dispose();
        }
    }

    public static StateSnapshot currentSnapshot() {
        return (StateSnapshot) Snapshots.threadSnapshot.get();
    }
}
