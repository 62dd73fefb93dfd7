/*
 * Runs one of three layout steps on a NodeMeasureDelegate, picked by kind. Kind 0 places the
 * node's children and records which ones changed order or went unplaced. Kind 1 measures the outer
 * coordinator with the stored constraints. Any other kind places the outer coordinator at the
 * stored position and zIndex, passing along the layer block when one is set.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class LayoutBlockRunner extends Lambda implements ZeroArgFunction {
    /**
     * 0 selects child placement and 1 selects measuring; any other value selects placing this
     * node.
     */
    public final int kind;
    public final NodeMeasureDelegate delegate;

    public LayoutBlockRunner(NodeMeasureDelegate delegate, int kind) {
        super(0);
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    NodeMeasureDelegate measureDelegate = delegate;
                    NodeLayoutDelegate layoutDelegate = measureDelegate.layoutDelegate;
                    int index = 0;
                    layoutDelegate.nextChildPlaceOrder = 0;
                    // Reset the place order of every child before the children are placed again
                    NodeVector children = layoutDelegate.layoutNode.getChildren();
                    Object[] items = children.elements;
                    int count = children.size;
                    for (int i = 0; i < count; i++) {
                        NodeMeasureDelegate child = ((LayoutNodeKey) items[i]).nodeDelegate.measurePass;
                        // Each child saves its old order and is set to Integer.MAX_VALUE, the
                        // value the checks after placeChildren read as not placed this pass.
                        child.previousPlaceOrder = child.placeOrder;
                        child.placeOrder = Integer.MAX_VALUE;
                        child.isPlaced = false;
                        // Usage marked InLayoutBlock from an earlier pass is cleared, so it only
                        // returns if this pass sets it again.
                        if (child.usage == UsageState.InLayoutBlock) {
                            child.usage = UsageState.NotUsed;
                        }
                    }
                    LayoutNodeKey node = layoutDelegate.layoutNode;
                    LayoutNodeKey parentNode = layoutDelegate.layoutNode;
                    NodeVector children1 = node.getChildren();
                    Object[] items1 = children1.elements;
                    int count1 = children1.size;
                    // Cleared before placeChildren so the flag reflects only this pass; the last
                    // loop copies it into previousUsedDuringParentLayout.
                    for (int i = 0; i < count1; i++) {
                        ((LayoutNodeKey) items1[i]).nodeDelegate.measurePass.alignmentLines.usedDuringParentLayout = false;
                    }
                    measureDelegate.getInnerCoordinator().getMeasureResult().placeChildren();
                    NodeVector children2 = parentNode.getChildren();
                    Object[] items2 = children2.elements;
                    int count2 = children2.size;
                    for (int i = 0; i < count2; i++) {
                        LayoutNodeKey childNode = (LayoutNodeKey) items2[i];
                        NodeLayoutDelegate childDelegate = childNode.nodeDelegate;
                        // Any change of order invalidates the parent's z-order and layer. For
                        // example, previous order 2 and now Integer.MAX_VALUE means the child was
                        // skipped, so it is marked not placed, along with its lookahead delegate
                        // when lookaheadDetached is set.
                        if (childDelegate.measurePass.previousPlaceOrder != childNode.getPlaceOrder()) {
                            parentNode.invalidateZOrder();
                            parentNode.invalidateLayer();
                            if (childNode.getPlaceOrder() == Integer.MAX_VALUE) {
                                if (childDelegate.lookaheadDetached) {
                                    LookaheadDelegate lookahead = childDelegate.lookaheadDelegate;
                                    // A detached child is expected to have a lookahead delegate;
                                    // checkNotNull throws if it has none.
                                    Intrinsics.checkNotNull(lookahead);
                                    lookahead.markNotPlaced(false);
                                }
                                childDelegate.measurePass.markNotPlaced();
                            }
                        }
                    }
                    NodeVector children3 = parentNode.getChildren();
                    Object[] items3 = children3.elements;
                    int count3 = children3.size;
                    for (; index < count3; index++) {
                        AlignmentLinesState lines = ((LayoutNodeKey) items3[index]).nodeDelegate.measurePass.alignmentLines;
                        lines.previousUsedDuringParentLayout = lines.usedDuringParentLayout;
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    NodeMeasureDelegate measureDelegate = delegate;
                    measureDelegate.layoutDelegate.getOuterCoordinator().measure(measureDelegate.measureConstraints);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    NodeMeasureDelegate measureDelegate = delegate;
                    NodeLayoutDelegate layoutDelegate = measureDelegate.layoutDelegate;
                    LayoutCoordinator parentCoordinator = layoutDelegate.getOuterCoordinator().parentCoordinator;
                    PlacementContext placementScope;
                    // The parent coordinator's placement scope is used when it exists; otherwise
                    // the owner's scope from LayoutNodeOwners is used.
                    if (parentCoordinator == null || (placementScope = parentCoordinator.placementScope) == null) {
                        placementScope = LayoutNodeOwners.get(layoutDelegate.layoutNode).getPlacementScope();
                    }
                    OneArgFunction layerBlock = measureDelegate.layerBlock;
                    // The two branches differ only in the layer block handed to placeAt. The
                    // position is the stored position plus the placeable's placementOffset,
                    // combined by LayoutNodeOffsets.add.
                    if (layerBlock == null) {
                        Positionable placeable = layoutDelegate.getOuterCoordinator();
                        long position = measureDelegate.position;
                        float zIndex = measureDelegate.zIndex;
                        // getClass() throws NullPointerException if the scope is null, before
                        // beforePlace runs.
                        placementScope.getClass();
                        PlacementContext.beforePlace(placementScope, placeable);
                        placeable.placeAt(LayoutNodeOffsets.add(position, placeable.placementOffset), zIndex, null);
                    } else {
                        Positionable placeable = layoutDelegate.getOuterCoordinator();
                        long position = measureDelegate.position;
                        float zIndex = measureDelegate.zIndex;
                        placementScope.getClass();
                        PlacementContext.beforePlace(placementScope, placeable);
                        placeable.placeAt(LayoutNodeOffsets.add(position, placeable.placementOffset), zIndex, layerBlock);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
