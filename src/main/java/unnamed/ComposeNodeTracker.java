/*
 * Holds four node vectors and a scheduled flag for an AndroidComposeView owner, and offers a
 * static search over a modifier node tree. visitSubtreeIf walks the subtree below a start node
 * with an explicit stack. It collects consumer nodes that read a given key and stops descending
 * past nodes that provide it. scheduleUpdate registers a TrackerCallback with the owner's callback
 * list and uses the flag so repeated calls do nothing.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.HashSet;

public final class ComposeNodeTracker {
    public final ObjectVector drawNodes;
    public final ObjectVector layoutNodes;
    public final ObjectVector measureNodes;
    public final AndroidComposeView owner;
    /**
     * While true, scheduleUpdate returns at once without touching the owner's list.
     */
    public boolean scheduled;
    public final ObjectVector semanticsNodes;

    public ComposeNodeTracker(AndroidComposeView owner) {
        this.owner = owner;
        // Each vector starts on a 16-slot array of the element type given here.
        Object[] layoutArray = new ModifierLocalNode[16];
        this.layoutNodes = new ObjectVector(layoutArray);
        this.measureNodes = new ObjectVector(new ScopeHolder[16]);
        this.drawNodes = new ObjectVector(new LayoutNodeKey[16]);
        this.semanticsNodes = new ObjectVector(new ScopeHolder[16]);
    }

    /**
     * Precondition: start must be attached, or reportIllegalState is called. Results go into the
     * caller's set, so duplicates collapse and any earlier contents stay.
     */
    public static void visitSubtreeIf(AbstractMeasurePolicy start, ScopeHolder key, HashSet result) {
        if (!start.node.isAttached) {
            StateChecks.reportIllegalState("visitSubtreeIf called on an unattached node");
        }
        ObjectVector stack = new ObjectVector(new AbstractMeasurePolicy[16]);
        AbstractMeasurePolicy firstChild = start.node.child;
        // With no child chain under start.node, its children are pushed instead; otherwise
        // traversal begins from that first child.
        if (firstChild == null) {
            NodeTraversal.addChildren(stack, start.node);
        } else {
            stack.add(firstChild);
        }
        // Depth-first: the node pushed last is taken first.
        loop0: while (stack.size != 0) {
            AbstractMeasurePolicy current = (AbstractMeasurePolicy) stack.removeAt(stack.size - 1);
            // Kind bit 32 in the aggregate set is required before this chain is examined; without
            // it only the children are queued.
            if ((current.aggregateChildKindSet & 32) != 0) {
                for (AbstractMeasurePolicy node = current; node != null; node = node.child) {
                    if ((node.kindSet & 32) != 0) {
                        ObjectVector pending = null;
                        AbstractMeasurePolicy candidate = node;
                        while (candidate != null) {
                            if (candidate instanceof LocalValueNode) {
                                LocalValueNode localNode = (LocalValueNode) candidate;
                                // A node is collected only when it is a ModifierLocalNode whose
                                // element is a ModifierLocalConsumer and whose readValues contain
                                // key.
                                if ((localNode instanceof ModifierLocalNode) && (((ModifierLocalNode) localNode).element instanceof ModifierLocalConsumer) && ((ModifierLocalNode) localNode).readValues.contains(key)) {
                                    result.add(localNode);
                                }
                                // A node that also provides key ends the current stack entry: its
                                // remaining chain and its children are never visited, because this
                                // continue skips addChildren below.
                                if (localNode.providedValues().contains(key)) {
                                    continue loop0;
                                }
                            } else if ((candidate.kindSet & 32) != 0 && (candidate instanceof DelegateHolderNode)) {
                                AbstractMeasurePolicy delegate = ((DelegateHolderNode) candidate).delegate;
                                int count = 0;
                                while (delegate != null) {
                                    if ((delegate.kindSet & 32) != 0) {
                                        count++;
                                        if (count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectVector(new AbstractMeasurePolicy[16]);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                    delegate = delegate.child;
                                }
                                // A single matching delegate is visited directly without popping the pending stack
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // With zero matching delegates, or after a node is examined, the next
                            // candidate is taken from pending via popOrNull, which gets null when
                            // no second delegate was ever seen.
                            candidate = NodeTraversal.popOrNull(pending);
                        }
                    }
                }
            }
            // Reached only when no provider of key was met in this entry; queues current's
            // children for later visits.
            NodeTraversal.addChildren(stack, current);
        }
    }

    /**
     * Sets the flag before registering, then adds the callback only if indexOf finds no equal
     * entry, so an equal callback is not added twice.
     */
    public final void scheduleUpdate() {
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        TrackerCallback callback = new TrackerCallback(0, this);
        CallbackList callbacks = this.owner.p1;
        int index = callbacks.indexOf(callback);
        if (index < 0) {
            callbacks.add(callback);
        }
    }
}
