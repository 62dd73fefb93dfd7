/*
 * Measures a single child so that it fills a fraction of the incoming maximum width, height or
 * both, depending on orientation. An axis that is unbounded, or excluded by orientation, keeps the
 * parent's min and max unchanged. Otherwise the size is rounded, clamped to the parent's range,
 * and fixed by setting min equal to max. The result reports the child's measured size.
 */
package unnamed;

public final class SizeFractionMeasurePolicy extends AbstractMeasurePolicy implements MeasureModifier {
    public FillDirection orientation;
    public float fraction;

    @Override // unnamed.MeasureModifier
    public final MeasureResult measure(ResultFactory scope, Measurable measurable, long constraints) {
        int minW;
        int maxW;
        int minH;
        int maxH;
        if (!ConstraintUtils.hasBoundedWidth(constraints) || this.orientation == FillDirection.Vertical) {
            minW = ConstraintUtils.minWidth(constraints);
            maxW = ConstraintUtils.maxWidth(constraints);
        } else {
            // Example: max width 400, min 0 and fraction 0.5 give round(200.0) = 200. Clamping to
            // [0, 400] keeps 200, and the child is forced to exactly 200 wide. A fraction above 1
            // is clamped back down to 400.
            int width = Math.round(ConstraintUtils.maxWidth(constraints) * this.fraction);
            int minWidth = ConstraintUtils.minWidth(constraints);
            int maxWidth = ConstraintUtils.maxWidth(constraints);
            if (width < minWidth) {
                width = minWidth;
            }
            if (width > maxWidth) {
                width = maxWidth;
            }
            minW = width;
            maxW = width;
        }
        // Horizontal orientation leaves the height unconstrained by the fraction, just as Vertical
        // does for the width above.
        if (!ConstraintUtils.hasBoundedHeight(constraints) || this.orientation == FillDirection.Horizontal) {
            minH = ConstraintUtils.minHeight(constraints);
            maxH = ConstraintUtils.maxHeight(constraints);
        } else {
            int height = Math.round(ConstraintUtils.maxHeight(constraints) * this.fraction);
            int minHeight = ConstraintUtils.minHeight(constraints);
            int maxHeight = ConstraintUtils.maxHeight(constraints);
            if (height < minHeight) {
                height = minHeight;
            }
            if (height > maxHeight) {
                height = maxHeight;
            }
            minH = height;
            maxH = height;
        }
        final Placeable placeable = measurable.measure(ConstraintsFactory.create(minW, maxW, minH, maxH));
        final int placeableWidth = placeable.width;
        final int placeableHeight = placeable.height;
        PlaceableBlock block = new PlaceableBlock(placeable, 0);
        EmptyAlignmentLines emptyAlignmentLines = EmptyAlignmentLines.INSTANCE;
        return scope.create(placeableWidth, placeableHeight, emptyAlignmentLines, block);
    }
}
