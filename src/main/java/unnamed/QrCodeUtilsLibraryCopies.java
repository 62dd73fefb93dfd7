/*
 * The part of QrCodeUtils that copies library internals (Compose foundation's lazy-list focus
 * search beyond bounds); no app file calls it. Moved verbatim; not built (stays out).
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

final class QrCodeUtilsLibraryCopies {
    /**
     * Returns the first non-null result of onFound, or null when the target has no beyond-bounds
     * node, when its nearest focus-target ancestor reads the same one, or when the lookahead ends.
     * Once a beyond-bounds node is found, direction must be 1 to 6 or an IllegalStateException is
     * thrown.
     */
    public static final Object findFocusBeyondBounds(FocusTarget focusTarget, int direction, UnaryFunction onFound) {
        if (!focusTarget.node.attached) {
            ErrorReporter.reportIllegalState("visitAncestors called on an unattached node");
        }
        // Starting at the parent keeps the target from being found as its own ancestor.
        ModifierNode node = focusTarget.node.parent;
        UiLayoutNode layoutNode = NodeUtils.requireLayoutNode(focusTarget);
        int lookaheadCount;
        int itemsPerViewport;
        Object result;
        ModifierNode ancestor;
        // Walk up the tree looking for the nearest focus target ancestor (kind mask 0x400)
        search:
        while (true) {
            // Reset on every pass, so once the loop is left they hold their starting values: no
            // lookahead done, one item per viewport, no result.
            lookaheadCount = 0;
            itemsPerViewport = 1;
            result = null;
            if (layoutNode == null) {
                ancestor = null;
                break;
            }
            // The head's aggregate mask tells whether any node in this chain has the kind at all;
            // if not, the whole chain is skipped.
            if ((((ModifierNode) layoutNode.nodes.head).aggregateChildKinds & 0x400) != 0) {
                for (; node != null; node = node.parent) {
                    if ((node.kinds & 0x400) != 0) {
                        ancestor = node;
                        // A stack of delegates still to check, made only when a delegating node
                        // has two or more matching delegates.
                        ObjectVector pending = null;
                        while (ancestor != null) {
                            if (ancestor instanceof FocusTarget) {
                                break search;
                            }
                            // With exactly one matching delegate, that delegate is examined next
                            // in place of the node; with more, every match goes onto pending (the
                            // current one first) and the next is popped.
                            if ((ancestor.kinds & 0x400) != 0 && ancestor instanceof DelegatingModifierNode) {
                                ModifierNode delegate = ((DelegatingModifierNode) ancestor).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kinds & 0x400) != 0) {
                                        if (++count == 1) {
                                            ancestor = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectVector(new ModifierNode[16]);
                                            }
                                            if (ancestor != null) {
                                                pending.add(ancestor);
                                                ancestor = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // Popping an empty or missing stack gives null, which ends this node's
                            // check so the for loop moves to its parent.
                            ancestor = NodeUtils.popOrNull(pending);
                        }
                    }
                }
            }
            // Nothing found in this chain: climb to the parent layout node and resume from its
            // chain's tail.
            layoutNode = layoutNode.getParentNode();
            if (layoutNode != null) {
                NodeChain nodes = layoutNode.nodes;
                if (nodes != null) {
                    node = (TailNode) nodes.tail;
                    continue;
                }
            }
            node = null;
        }

        // A matching ancestor that reads the same beyond-bounds node as the target makes the
        // search return null without laying anything out.
        LocalReader focusAncestor = (FocusTarget) ancestor;
        if (focusAncestor != null) {
            LocalKey key = BeyondBoundsLocal.key;
            if (Objects.equals((LazyBeyondBoundsNode) focusAncestor.readLocal(key), (LazyBeyondBoundsNode) focusTarget.readLocal(key))) {
                return null;
            }
        }

        LazyBeyondBoundsNode beyondBoundsNode = (LazyBeyondBoundsNode) focusTarget.readLocal(BeyondBoundsLocal.key);
        if (beyondBoundsNode != null) {
            // Map the focus direction to the beyond-bounds layout direction
            int layoutDirection = 5;
            // Traced: 1 becomes 2 and 2 becomes 1, while 3 to 6 stay as they are.
            if (direction != 5) {
                layoutDirection = 6;
                if (direction != 6) {
                    layoutDirection = 3;
                    if (direction != 3) {
                        layoutDirection = 4;
                        if (direction != 4) {
                            if (direction == 1) {
                                layoutDirection = 2;
                            } else {
                                if (direction != 2) {
                                    throw new IllegalStateException("Unsupported direction for beyond bounds layout");
                                }
                                layoutDirection = 1;
                            }
                        }
                    }
                }
            }

            // Lookahead needs items, visible items and an attached node; otherwise onFound is
            // called once with EMPTY_SCOPE and its answer returned.
            if (beyondBoundsNode.stateAdapter.listState.getLayoutInfo().totalItemsCount > 0
                    && !((Collection) beyondBoundsNode.stateAdapter.listState.getLayoutInfo().visibleItemsInfo).isEmpty()
                    && beyondBoundsNode.attached) {
                int start;
                // Forward starts at the last visible index capped at the last item (50 items, last
                // visible 49 gives 49); backward starts at the scroll position floored at 0.
                if (beyondBoundsNode.isForward(layoutDirection)) {
                    LazyStateAdapter stateAdapter = beyondBoundsNode.stateAdapter;
                    start = Math.min(stateAdapter.listState.getLayoutInfo().totalItemsCount - 1,
                            ((ListItemInfo) CollectionUtils.last((List) stateAdapter.listState.getLayoutInfo().visibleItemsInfo)).index);
                } else {
                    start = Math.max(0, beyondBoundsNode.stateAdapter.listState.scrollPosition.getIndex());
                }

                // The holder lets each scope given to onFound read the current interval;
                // start..start is registered in the tracker first.
                ValueHolder interval = new ValueHolder();
                IntervalTracker tracker = beyondBoundsNode.intervalTracker;
                IndexInterval initialInterval = new IndexInterval(start, start);
                ((ObjectVector) tracker.intervals).add(initialInterval);
                interval.value = initialInterval;

                ListState listState = beyondBoundsNode.stateAdapter.listState;
                if (((List) listState.getLayoutInfo().visibleItemsInfo).isEmpty()) {
                    itemsPerViewport = 0;
                } else {
                    ListLayoutInfo layoutInfo = listState.getLayoutInfo();
                    // The viewport size is packed in a long: vertical lists take its low 32 bits,
                    // others its high 32 bits.
                    int viewportSize = (int) (layoutInfo.orientation == LayoutOrientation.Vertical
                            ? layoutInfo.getViewportSize() & 0xffffffffL
                            : layoutInfo.getViewportSize() >> 32);
                    ListLayoutInfo spacingInfo = listState.getLayoutInfo();
                    Object visibleItems = spacingInfo.visibleItemsInfo;
                    int size = ((Collection) visibleItems).size();
                    int totalSize = 0;
                    for (int index = 0; index < size; index++) {
                        totalSize += ((ListItemInfo) ((List) visibleItems).get(index)).size;
                    }
                    // Average size plus spacing: items of 300, 300 and 300 with spacing 10 give
                    // 310, so a viewport of 1000 fits 3; a zero average or a count under 1 leaves
                    // 1.
                    int averageSize = totalSize / ((List) visibleItems).size() + spacingInfo.mainAxisItemSpacing;
                    if (averageSize != 0) {
                        int count = viewportSize / averageSize;
                        if (count >= 1) {
                            itemsPerViewport = count;
                        }
                    }
                }

                // Capped at two viewports and at the item count: 3 per viewport gives 6, but a
                // list of 4 items allows 4.
                int maxLookahead = itemsPerViewport * 2;
                int totalItemsCount = beyondBoundsNode.stateAdapter.listState.getLayoutInfo().totalItemsCount;
                if (maxLookahead > totalItemsCount) {
                    maxLookahead = totalItemsCount;
                }

                // onFound runs in the update part, so its first call already sees an interval
                // widened by one; the loop stops on a result, when hasMoreContent refuses, or
                // after maxLookahead steps.
                for (; result == null && beyondBoundsNode.hasMoreContent((IndexInterval) interval.value, layoutDirection) && lookaheadCount < maxLookahead;
                        result = onFound.invoke(new BeyondBoundsLayoutScope(beyondBoundsNode, interval, layoutDirection))) {
                    IndexInterval current = (IndexInterval) interval.value;
                    int newStart = current.start;
                    int newEnd = current.end;
                    // Forward grows the end and backward the start: from 10..10, forward gives
                    // 10..11, then 10..12.
                    if (beyondBoundsNode.isForward(layoutDirection)) {
                        newEnd++;
                    } else {
                        newStart--;
                    }
                    IntervalTracker addTracker = beyondBoundsNode.intervalTracker;
                    // The wider interval is added before the old one is removed, so the tracker
                    // holds one for this search at every step.
                    IndexInterval nextInterval = new IndexInterval(newStart, newEnd);
                    ((ObjectVector) addTracker.intervals).add(nextInterval);
                    IntervalTracker removeTracker = beyondBoundsNode.intervalTracker;
                    IndexInterval previousInterval = (IndexInterval) interval.value;
                    ((ObjectVector) removeTracker.intervals).remove(previousInterval);
                    interval.value = nextInterval;
                    lookaheadCount++;
                    NodeUtils.requireLayoutNode(beyondBoundsNode).remeasure();
                }

                // Whatever the outcome, the last interval is removed and one more remeasure asked
                // for, so the tracker keeps nothing from this search; result may still be null.
                IntervalTracker finalTracker = beyondBoundsNode.intervalTracker;
                IndexInterval lastInterval = (IndexInterval) interval.value;
                ((ObjectVector) finalTracker.intervals).remove(lastInterval);
                NodeUtils.requireLayoutNode(beyondBoundsNode).remeasure();
                return result;
            }
            return onFound.invoke(LazyBeyondBoundsNode.EMPTY_SCOPE);
        }
        // A target without a beyond-bounds node gives null and onFound is never called.
        return null;
    }
}
