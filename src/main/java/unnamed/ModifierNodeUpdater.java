/*
 * Assigns bit-mask kinds to modifier elements and nodes, and turns a changed node's kind bits into
 * invalidations on that node and its layout node. autoInvalidateNode enters propagateToChildren
 * with mask -1. That method dispatches a delegating node's own share of the mask and passes the
 * remaining bits down its delegate chain. dispatchNodeCallbacks then pairs each tested bit with an
 * instanceof check before acting. calculateNodeKind keeps per-class results in the shared
 * nodeKindCache, and calculateAggregateKind ORs kinds across a delegate tree.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

public abstract class ModifierNodeUpdater {
    /**
     * Class-to-kind map filled by calculateNodeKind. Because it is static, all nodes of one class
     * share a single entry.
     */
    public static final DerivedStateRecord nodeKindCache;

    static {
        // reading DEFAULT_INSTANCE makes sure DefaultFactory is initialized first
        DerivedStateRecord builder = DefaultFactory.DEFAULT_INSTANCE;
        nodeKindCache = new DerivedStateRecord();
    }

    /**
     * Recurses along the firstDelegate/childNode chain. Non-delegating nodes are matched against
     * their kindFlags instead of selfKindFlags.
     */
    public static final void propagateToChildren(AbstractMeasurePolicy node, int mask, int changeType) {
        if (node instanceof DelegatingPolicy) {
            DelegatingPolicy layoutNode = (DelegatingPolicy) node;
            int kindFromElement = layoutNode.selfKindFlags & mask;

            dispatchNodeCallbacks(node, kindFromElement, changeType);

            // Example: selfKindFlags 0x6 with mask -1 dispatches 0x6 for the delegating node and
            // sends ~0x6 to each delegate, so no delegate repeats bit 0x2 or 0x4.
            int kindFromWrapper = mask & ~layoutNode.selfKindFlags;

            for (AbstractMeasurePolicy child = layoutNode.firstDelegate; child != null; child = child.childNode) {
                propagateToChildren(child, kindFromWrapper, changeType);
            }
        } else {
            int kind = node.kindFlags;
            int kindFromElement2 = kind & mask;
            dispatchNodeCallbacks(node, kindFromElement2, changeType);
        }
    }

    /**
     * i is the kind mask to act on and i2 the change type. autoInvalidateNode passes 0; values 1
     * and 2 set the counter direction and skip some steps below.
     */
    public static final void dispatchNodeCallbacks(AbstractMeasurePolicy instance, int i, int i2) {
        AbstractMeasurePolicy abstractMeasurePolicy = instance;
        // Change type 0 acts only when the node's shouldAutoInvalidate returns true; types 1 and 2
        // always go on.
        if (i2 != 0 || abstractMeasurePolicy.shouldAutoInvalidate()) {
            if ((i & 2) != 0) {
                if (abstractMeasurePolicy instanceof LayoutPolicy) {
                    LayoutInvalidator.invalidate((LayoutPolicy) abstractMeasurePolicy);
                    // Change type 2 also invalidates the layer of the coordinator found for kind
                    // 2.
                    if (i2 == 2) {
                        NodeUtils.requireCoordinator(abstractMeasurePolicy, 2).invalidateLayer();
                    }
                }
            }
            if ((i & 128) != 0) {
                // onPlacementChanged is skipped for change type 2.
                if ((abstractMeasurePolicy instanceof PlacementAwarePolicy) && i2 != 2) {
                    LayoutNodeKey layoutNode = NodeUtils.requireLayoutNode(abstractMeasurePolicy);
                    layoutNode.onPlacementChanged();
                }
            }
            if ((i & 256) != 0) {
                if (abstractMeasurePolicy instanceof PositionAwarePolicy) {
                    // Type 1 raises positionAwareCount, type 2 lowers it, and type 0 leaves it
                    // unchanged.
                    if (i2 == 1) {
                        LayoutNodeKey layoutNode = NodeUtils.requireLayoutNode(abstractMeasurePolicy);
                        layoutNode.setPositionAwareCount(layoutNode.positionAwareCount + 1);
                    } else if (i2 == 2) {

                        LayoutNodeKey layoutNode = NodeUtils.requireLayoutNode(abstractMeasurePolicy);
                        layoutNode.setPositionAwareCount(layoutNode.positionAwareCount - 1);
                    }
                    if (i2 != 2) {
                        LayoutNodeKey layoutNode = NodeUtils.requireLayoutNode(abstractMeasurePolicy);
                        // A node is queued only while its count is nonzero, neither measure nor
                        // layout is pending, and queuedForDispatch is still unset, which keeps one
                        // node from being added twice.
                        if (layoutNode.positionAwareCount != 0 &&
                                !layoutNode.isLayoutPending() &&
                                !layoutNode.isMeasurePending() &&
                                !layoutNode.queuedForDispatch) {

                            AndroidComposeView androidComposeView = (AndroidComposeView) OwnerLookup.ownerOf(layoutNode);
                            SerializerHolder parentLayoutDirty = androidComposeView.M0.positionedDispatcher;
                            parentLayoutDirty.getClass();

                            // The count must be strictly positive to add the node, and the flag is
                            // set right after so that later calls skip this block.
                            if (layoutNode.positionAwareCount > 0) {
                                ((ObjectArrayList) parentLayoutDirty.pendingNodes).add(layoutNode);
                                layoutNode.queuedForDispatch = true;
                            }

                            androidComposeView.z(null);
                        }
                    }
                }
            }
            if ((i & 4) != 0) {
                if (abstractMeasurePolicy instanceof ResultListener2) {
                    DrawInvalidator.invalidate((ResultListener2) abstractMeasurePolicy);
                }
            }
            // Bit 8 only marks semanticsDirty on the layout node; nothing is recomputed here.
            if ((i & 8) != 0) {
                if (abstractMeasurePolicy instanceof ToggleListener) {
                    LayoutNodeKey layoutNode = NodeUtils.requireLayoutNode(abstractMeasurePolicy);
                    layoutNode.semanticsDirty = true;
                }
            }
            // Bit 64 marks parent data dirty in the measure pass and also in the lookahead pass
            // when one exists.
            if ((i & 64) != 0) {
                if (abstractMeasurePolicy instanceof ResultMapper2) {
                    LayoutNodeKey layoutNode = NodeUtils.requireLayoutNode((ResultMapper2) abstractMeasurePolicy);
                    layoutNode.layoutState.measurePass.parentDataDirty = true;
                    LookaheadPass applyLayoutModifier = layoutNode.layoutState.lookaheadPass;
                    if (applyLayoutModifier != null) {
                        applyLayoutModifier.lookaheadDataDirty = true;
                    }
                }
            }
            if ((i & 2048) != 0) {
                if (abstractMeasurePolicy instanceof FocusPropertiesPolicy) {
                    FocusPropertiesPolicy modifierLocalNode = (FocusPropertiesPolicy) abstractMeasurePolicy;
                    // Clearing the probe first means a non-null result afterwards can only come
                    // from this applyProperties call; a null result skips the descendant walk.
                    FocusPropertiesProbe.result = null;
                    modifierLocalNode.applyProperties(FocusPropertiesProbe.SCOPE);

                    if (FocusPropertiesProbe.result != null) {
                        AbstractMeasurePolicy node = (AbstractMeasurePolicy) modifierLocalNode;

                        if (!node.selfNode.attached) {
                            NodeChecks.fail("visitChildren called on an unattached node");
                        }

                        ObjectArrayList stack = new ObjectArrayList(new AbstractMeasurePolicy[16]);

                        AbstractMeasurePolicy root = node.selfNode;
                        AbstractMeasurePolicy firstChild = root.childNode;

                        // With no child, the walk starts from the root's children as pushed by
                        // addChildren; otherwise it starts from the first child.
                        if (firstChild == null) {
                            NodeUtils.addChildren(stack, root);
                        } else {
                            stack.add(firstChild);
                        }

                        // depth-first walk that invalidates every focus target below this node
                        while (stack.size != 0) {

                            AbstractMeasurePolicy current = (AbstractMeasurePolicy) stack.removeAt(stack.size - 1);
                            // When childKindFlags lack 0x400, only the node's children are pushed.
                            // Otherwise its childNode chain is scanned for the first node whose
                            // kindFlags contain 0x400.
                            if ((current.childKindFlags & 0x400) == 0) {
                                NodeUtils.addChildren(stack, current);
                            } else {
                                AbstractMeasurePolicy nearest = current;

                                while (nearest != null) {
                                    // Only that first matching node on the chain is handled. The
                                    // break after it ends the scan, so nodes further down this
                                    // chain are neither visited nor pushed.
                                    if ((nearest.kindFlags & 0x400) != 0) {
                                        ObjectArrayList subStack = null;

                                        while (nearest != null) {
                                            if (nearest instanceof FocusTargetPolicy) {

                                                FocusTargetPolicy module = (FocusTargetPolicy) nearest;

                                                FileBackupFailedBinding owner = (FileBackupFailedBinding) NodeUtils.requireOwner(module).getFocusOwner();
                                                NodeInvalidator invalidationManager = (NodeInvalidator) owner.invalidator;

                                                // scheduleNodeInvalidation runs only when add
                                                // reports true.
                                                if (invalidationManager.primaryQueue.add(module)) {
                                                    invalidationManager.scheduleNodeInvalidation();
                                                }

                                            } else if ((nearest.kindFlags & 0x400) != 0 && nearest instanceof DelegatingPolicy) {
                                                // Example: delegates A (0x400), B (none) and C
                                                // (0x400). A becomes nearest; C then moves A and C
                                                // onto subStack and clears nearest. The count ends
                                                // at 2, so the next node is popped from subStack.
                                                int delegatesFound = 0;

                                                for (AbstractMeasurePolicy next = ((DelegatingPolicy) nearest).firstDelegate; next != null; next = next.childNode) {
                                                    if ((next.kindFlags & 0x400) != 0) {
                                                        delegatesFound++;

                                                        if (delegatesFound == 1) {
                                                            nearest = next;
                                                        } else {
                                                            if (subStack == null) {
                                                                subStack = new ObjectArrayList(new AbstractMeasurePolicy[16]);
                                                            }

                                                            if (nearest != null) {
                                                                subStack.add(nearest);
                                                                nearest = null;
                                                            }

                                                            subStack.add(next);
                                                        }
                                                    }
                                                }

                                                // With exactly one matching delegate, the loop goes
                                                // on with it directly and leaves subStack untouched.
                                                if (delegatesFound == 1) {
                                                    continue;
                                                }
                                            }

                                            nearest = NodeUtils.pop(subStack);
                                        }
                                        break;
                                    }
                                    nearest = nearest.childNode;
                                }
                            }
                        }
                    }
                }
            }
            // Bit 0x1000 enqueues ModifierLocalNode instances on the owner invalidator's
            // secondaryQueue and schedules only when add reports true.
            if ((i & 0x1000) != 0) {
                if (abstractMeasurePolicy instanceof ModifierLocalNode) {
                    ModifierLocalNode modifierLocalNode = (ModifierLocalNode) abstractMeasurePolicy;
                    FileBackupFailedBinding owner = (FileBackupFailedBinding) NodeUtils.requireOwner(modifierLocalNode).getFocusOwner();
                    NodeInvalidator invalidationManager = (NodeInvalidator) owner.invalidator;

                    if (invalidationManager.secondaryQueue.add(modifierLocalNode)) {
                        invalidationManager.scheduleNodeInvalidation();
                    }
                }
            }
        }
    }

    /**
     * NodeChecks.fail is called for a detached node before propagation starts with change type 0.
     */
    public static final void autoInvalidateNode(AbstractMeasurePolicy n) {
        if (!n.attached) {
            NodeChecks.fail("autoInvalidateUpdatedNode called on unattached node");
        }

        propagateToChildren(n, -1, 0);
    }

    /**
     * Tests bit 0x80 only; for example, 0x81 gives true and 0x7F gives false.
     */
    public static final boolean hasMaskFlag(int element) {
        return (0x80 & element) != 0;
    }

    public static final int calculateElementKind(ModifierLocalHolder element) {

        // Bit 1 is always set, and each matching element type ORs in one more bit. An element that
        // is both LayoutElement and DrawElement yields 0x7. LocalConsumerElement and
        // LocalProviderElement share 0x20.
        int flags = 1;
        if (element instanceof LayoutElement) {
            flags |= 0x2;
        }

        if (element instanceof DrawElement) {
            flags |= 0x4;
        }

        if (element instanceof AppendedSemanticsElement) {
            flags |= 0x8;
        }

        if (element instanceof PointerInputElement) {
            flags |= 0x10;
        }

        if (element instanceof LocalConsumerElement
                || element instanceof LocalProviderElement) {
            flags |= 0x20;
        }

        if (element instanceof PositionAwareElement) {
            flags |= 0x100;
        }

        if (element instanceof CallbackHolder) {
            flags |= 0x40;
        }

        if (element instanceof SpecialKindMarker) {
            flags |= 0x80000;
        }

        return flags;
    }

    // kind flags of a node are computed once per class and cached
    public static final int calculateNodeKind(AbstractMeasurePolicy n) {
        int flagsFromInterfaces = n.kindFlags;

        // A nonzero kindFlags on the instance wins over the cache.
        if (flagsFromInterfaces != 0) {
            return flagsFromInterfaces;
        }

        Class clazz = n.getClass();
        DerivedStateRecord cache = ModifierNodeUpdater.nodeKindCache;
        // A negative index means the class has no cached entry yet.
        int index = cache.indexOf(clazz);
        if (index >= 0) {
            int i = cache.values[index];
            return i;
        }

        // Every value stored here includes bit 1. Example: a class implementing LayoutPolicy and
        // FocusTargetPolicy gets 0x1 | 0x2 | 0x400 = 0x403.
        int flags = 1;

        if (n instanceof LayoutPolicy) flags |= 0x2;
        if (n instanceof ResultListener2) flags |= 0x4;
        if (n instanceof ToggleListener) flags |= 0x8;
        if (n instanceof PlaybackListener) flags |= 0x10;
        if (n instanceof LocalsPolicy) flags |= 0x20;
        if (n instanceof ResultMapper2) flags |= 0x40;
        if (n instanceof PlacementAwarePolicy) flags |= 0x80;
        if (n instanceof PositionAwarePolicy) flags |= 0x100;

        if (n instanceof FocusTargetPolicy) flags |= 0x400;
        if (n instanceof FocusPropertiesPolicy) flags |= 0x800;
        if (n instanceof ModifierLocalNode) flags |= 0x1000;
        if (n instanceof KeyInputPolicy) flags |= 0x2000;
        if (n instanceof RotaryInputPolicy) flags |= 0x4000;
        if (n instanceof LocalConsumerPolicy) flags |= 0x8000;

        if (n instanceof ValueProvider) flags |= 0x40000;
        if (n instanceof SpecialKindMarker) flags |= 0x80000;

        cache.set(flags, clazz);

        return flags;
    }

    /**
     * Delegating nodes combine their own selfKindFlags with the recursive kinds of every delegate.
     * Example: selfKindFlags 0x3 and one delegate of kind 0x5 give 0x7.
     */
    public static final int calculateAggregateKind(AbstractMeasurePolicy m) {
        if (m instanceof DelegatingPolicy) {
            int mask = ((DelegatingPolicy) m).selfKindFlags;
            for (AbstractMeasurePolicy t = ((DelegatingPolicy) m).firstDelegate; t != null; t = t.childNode) {
                mask |= calculateAggregateKind(t);
            }
            return mask;
        }

        return calculateNodeKind(m);
    }
}
