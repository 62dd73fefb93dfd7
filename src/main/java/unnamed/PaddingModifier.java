/*
 * Measures one child inside padding read from paddingValues, resolving start and end by layout
 * direction.
 */
package unnamed;

public final class PaddingModifier extends AbstractMeasurePolicy implements MeasureModifier {
    public ElementInfo paddingValues;

    @Override // unnamed.MeasureModifier
    public final MeasureResult measure(ResultFactory resultFactory, Measurable measurable, long j) {
        float start = this.paddingValues.getStart(resultFactory.getLayoutDirection());
        float top = this.paddingValues.getTop();
        float end = this.paddingValues.getEnd(resultFactory.getLayoutDirection());
        float bottom = this.paddingValues.getBottom();
        if ((Float.compare(start, (float) 0) < 0) | (Float.compare(top, (float) 0) < 0) | (Float.compare(end, (float) 0) < 0) | (Float.compare(bottom, (float) 0) < 0)) {
            Preconditions.check("Padding must be non-negative");
        }
        int roundToPx = resultFactory.roundToPx(start);
        // Each side is rounded to pixels on its own before summing. With start 4 and end 6 px the
        // horizontal total is 10, and with top 2 and bottom 3 the vertical total is 5.
        int roundToPx2 = resultFactory.roundToPx(end) + roundToPx;
        int roundToPx3 = resultFactory.roundToPx(top);
        int roundToPx4 = resultFactory.roundToPx(bottom) + roundToPx3;
        // The child is measured against the incoming constraints shrunk by those totals. Its size
        // plus padding is then clamped back into the original constraints, and the child is placed
        // at the start and top offsets, here (4, 2).
        Placeable measure = measurable.measure(Constraints.offset(j, -roundToPx2, -roundToPx4));
        int constrainWidth = Constraints.constrainWidth(measure.width + roundToPx2, j);
        int constrainHeight = Constraints.constrainHeight(measure.height + roundToPx4, j);
        return resultFactory.create(constrainWidth, constrainHeight, AlignmentLines.EMPTY_MAP, new PlacementBlock(measure, roundToPx, roundToPx3, 1));
    }
}
