/*
 * Layout modifier node that measures its one child with the incoming constraints and reports the
 * child's own width and height with no alignment lines, leaving placement to an IndexedLambda that
 * captures the placeable and this node. It uses no layer alpha, no clipping and no semantics;
 * toString is the only method here that reads block.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends ModifierNode implements MeasureModifier, ToggleListener {
    public UnaryFunction block;

    @Override
    public final boolean getUsesLayerAlpha() {
        return false;
    }

    @Override
    public final boolean getClipsToBounds() {
        return false;
    }

    @Override
    public final void applySemantics(Record config) {
    }

    @Override
    public final MeasureResult measure(ResultFactory scope, Measurable measurable, long constraints) {
        // The constraints pass through unchanged, so this node adds no size of its own.
        Placeable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        IndexedLambda placementBlock = new IndexedLambda(5, placeable, this);
        return scope.create(width, height, AlignmentLines.EMPTY, placementBlock);
    }

    @Override
    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + block + ")";
    }

}
