/*
 * Batches node-invalidation requests for an item binding on an AndroidComposeView. The first
 * scheduleNodeInvalidation adds a reference naming invalidateNodes to the view's p1 callback list
 * and sets invalidated. Later calls return at once while that flag stays set. Both sparse queues
 * start empty.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class NodeInvalidator {
    public boolean invalidated;
    public final ItemBinding owner;
    public final AndroidComposeView view;
    public final SparseArray2 primaryQueue;
    public final SparseArray2 secondaryQueue;

    public NodeInvalidator(ItemBinding owner, AndroidComposeView view) {
        this.owner = owner;
        this.view = view;
        SparseArray2 empty = SparseArrays.EMPTY;
        this.primaryQueue = new SparseArray2();
        this.secondaryQueue = new SparseArray2();
    }

    public final void scheduleNodeInvalidation() {
        if (!this.invalidated) {
            BoundMethodReference callback = new BoundMethodReference(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 0, 1);
            CallbackList pending = this.view.p1;
            // The callback is added only when indexOf finds no match already in the list.
            if (pending.indexOf(callback) < 0) {
                pending.add(callback);
            }

            this.invalidated = true;
        }
    }
}
