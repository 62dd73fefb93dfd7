/*
 * Applies tree edits to LayoutNodeKey nodes through a cursor, current, which starts at the root.
 * down pushes current onto stack and moves into the given node, and up pops back to the parent.
 * Insert, move and remove all act on the children of whatever current is at that moment, so
 * callers must keep down and up balanced. reuse tears down and re-identifies the node at the
 * cursor, onEndChanges notifies the root's owner, and reset returns everything to the root.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

import java.util.ArrayList;

public final class LayoutNodeApplier implements NodeApplier {

    public final Object root;
    /**
     * Ancestors of current, with the deepest last. Each down adds one entry and each up removes
     * one.
     */
    public final ArrayList stack;
    public Object current;

    public LayoutNodeApplier(LayoutNodeKey layoutNodeKey) {
        this.root = layoutNodeKey;
        this.stack = new ArrayList();
        this.current = layoutNodeKey;
    }

    @Override
    public final void insertTopDown(int i, Object obj) {
        LayoutNodeKey child = (LayoutNodeKey) obj;
        ((LayoutNodeKey) this.current).insertChild(i, child);
    }

    @Override
    public final void down(Object obj) {
        this.stack.add(this.current);
        this.current = obj;
    }

    /**
     * Prepares the node at the cursor to be reused, and it must be attached, otherwise
     * ComposeDebug.fail is called. It restores any hosted view and deactivates callbacks. Unless
     * skipNextDetach is set, it deactivates, detaches and resets the layout chain. It then gives
     * the node a new layoutId, registers that id with the owner, calls onReuse on every node in
     * the chain, and updates visibility tracking from the old id to the new one.
     */
    @Override
    public final void reuse() {
        LayoutNodeKey node = (LayoutNodeKey) this.current;
        FullScreenBinding nodeChain = node.nodeChain;
        if (!node.isAttached()) {
            ComposeDebug.fail("onReuse is only expected on attached node");
        }
        ViewFactoryHolder viewHolder = node.viewHolder;
        if (viewHolder != null) {
            View view = viewHolder.W;
            // If the hosted view is no longer inside its holder, it is added back. If it is still
            // there, d0.a() is called instead.
            if (view.getParent() != viewHolder) {
                viewHolder.addView(view);
            } else {
                viewHolder.d0.a();
            }
        }
        CallbackRegistry callbacks = node.nodeCallbacks;
        if (callbacks != null) {
            callbacks.setActive(false);
        }
        node.isReused = false;
        // skipNextDetach lets a single reuse skip the teardown. The flag is cleared here so that
        // the next reuse does the teardown.
        if (node.skipNextDetach) {
            node.skipNextDetach = false;
        } else {
            // Makes three separate walks from layoutHead along nextLayout: every active node is
            // deactivated, then detached, then reset. This way no node is detached before all of
            // them are deactivated, and each walk checks isActive again.
            AbstractMeasurePolicy tail = (TerminalNode) node.nodeChain.layoutHead;
            for (AbstractMeasurePolicy modifierNode = tail; modifierNode != null; modifierNode = modifierNode.nextLayout) {
                if (modifierNode.isActive) {
                    modifierNode.deactivate();
                }
            }
            for (AbstractMeasurePolicy modifierNode = tail; modifierNode != null; modifierNode = modifierNode.nextLayout) {
                if (modifierNode.isActive) {
                    modifierNode.detach();
                }
            }
            for (; tail != null; tail = tail.nextLayout) {
                if (tail.isActive) {
                    tail.reset();
                }
            }
        }
        int oldLayoutId = node.layoutId;
        // addAndGet(1) on the shared counter gives a new id on every call, for example 41 becomes
        // 42. The old id is kept so the owner's getLayoutNodes_2 can receive f with the old id and
        // g with the new id and the node.
        node.layoutId = IdCounter.counter.addAndGet(1);
        ViewOwner owner = node.owner;
        if (owner != null) {
            AndroidComposeView androidComposeView = (AndroidComposeView) owner;
            androidComposeView.getLayoutNodes_2().f(oldLayoutId);
            androidComposeView.getLayoutNodes_2().g(node.layoutId, node);
        }
        // Every node from nodeHead along nextNode gets onReuse before the chain's resetNodes runs.
        for (AbstractMeasurePolicy modifierNode = (AbstractMeasurePolicy) nodeChain.nodeHead;
                modifierNode != null;
                modifierNode = modifierNode.nextNode) {
            modifierNode.onReuse();
        }
        nodeChain.resetNodes();
        // onNodeChanged is called only when the chain reports node type 8.
        if (nodeChain.hasNodeType(8)) {
            node.onNodeChanged();
        }
        LayoutNodeKey.markReused(node);
        ViewOwner currentOwner = node.owner;
        if (currentOwner != null) {
            AndroidComposeView androidComposeView = (AndroidComposeView) currentOwner;
            VisibilityTracker visibilityTracker = androidComposeView.D0;
            if (visibilityTracker != null) {
                AndroidComposeView composeView = visibilityTracker.composeView;
                CallbackDispatcher2 dispatcher = visibilityTracker.dispatcher;
                IntIdSet visibleSet = visibilityTracker.visibleSet;
                // The old id is reported as not visible if it was tracked. The new id is added and
                // reported as visible only when the node's semantics config contains
                // Registry.SEMANTICS_KEY, so a node without that key has no visible entry under
                // its new id.
                if (visibleSet.contains(oldLayoutId)) {
                    dispatcher.notifyVisibility(composeView, oldLayoutId, false);
                }
                SemanticsRecord semantics = node.getSemantics();
                if (semantics != null && semantics.config.contains(Registry.SEMANTICS_KEY)) {
                    visibleSet.add(node.layoutId);
                    dispatcher.notifyVisibility(composeView, node.layoutId, true);
                }
            }
            androidComposeView.getRectManager().g(node, true);
        }
    }

    @Override
    public final void move(int i, int i2, int i3) {
        ((LayoutNodeKey) this.current).moveChildren(i, i2, i3);
    }

    @Override
    public final void remove(int i, int i2) {
        ((LayoutNodeKey) this.current).removeChildren(i, i2);
    }

    @Override
    public final void up() {
        ArrayList stack = this.stack;
        // Pops the most recently pushed ancestor. Calling up with an empty stack calls remove(-1),
        // which throws IndexOutOfBoundsException.
        this.current = stack.remove(stack.size() - 1);
    }

    @Override
    public final void insertBottomUp(int i, Object obj) {
        LayoutNodeKey child = (LayoutNodeKey) obj;
    }

    @Override
    public final void onEndChanges() {
        // Uses the root's owner, not current's, and calls r() on it. Nothing happens while the
        // root has no owner.
        ViewOwner owner = ((LayoutNodeKey) this.root).owner;
        if (owner != null) {
            ((AndroidComposeView) owner).r();
        }
    }

    @Override
    public final Object getCurrent() {
        return this.current;
    }

    /**
     * Clears the stack and moves the cursor back to root before resetting the root's state.
     */
    public final void reset() {
        this.stack.clear();
        this.current = this.root;
        ((LayoutNodeKey) this.root).resetState();
    }
}
