/*
 * Measures a box-style layout in which each child is measured with the same constraints, and the
 * parent takes the largest child width and height but never goes below the incoming minimums. The
 * packed constraints value j is read through ConstraintUtils. Children receive the minimums only
 * when propagateMinConstraints is set. Placement is deferred to the action object passed to
 * measureScope.create, which receives the measured placeables, the chosen size and this policy.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {

    public final boolean propagateMinConstraints;
    public final Alignment alignment;
    public BoxMeasurePolicy(Alignment alignment, boolean z) {
        this.alignment = alignment;
        this.propagateMinConstraints = z;
    }

    @Override
    public final MeasureResult measure(ResultFactory measureScope, List list, long j) {
        boolean isEmpty = list.isEmpty();
        AlignmentLines alignmentLines = AlignmentLines.EMPTY;
        // With no children the box takes exactly the minimum width and height from j and reports
        // no alignment lines.
        if (isEmpty) {
            return measureScope.create(ConstraintUtils.minWidth(j), ConstraintUtils.minHeight(j), alignmentLines, new LambdaDispatcher(25));
        }
        // Drop the minimum size constraints unless they are propagated
        long k = this.propagateMinConstraints ? j : j & ~0x1fffffffcL;
        // A single child skips the array and IntRef setup. For example, a minimum width of 100 and
        // a child 80 wide give a box width of 100, while a child 120 wide gives 120.
        if (list.size() == 1) {
            Measurable measurable = (Measurable) list.get(0);
            measurable.getParentData();
            Placeable p = measurable.measure(k);
            int max = Math.max(ConstraintUtils.minWidth(j), p.width);
            int max2 = Math.max(ConstraintUtils.minHeight(j), p.height);
            return measureScope.create(max, max2, alignmentLines, new CanvasDrawAction(p, measurable, measureScope, max, max2, this));
        }
        Placeable[] placeableArr = new Placeable[list.size()];
        // The IntRef holders carry the running maxima into the placement action. They start from
        // the minimums, so the box is never smaller than the constraints allow.
        IntRef ref = new IntRef();
        ref.element = ConstraintUtils.minWidth(j);
        IntRef ref2 = new IntRef();
        ref2.element = ConstraintUtils.minHeight(j);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Measurable measurable2 = (Measurable) list.get(i);
            measurable2.getParentData();
            Placeable p2 = measurable2.measure(k);
            placeableArr[i] = p2;
            ref.element = Math.max(ref.element, p2.width);
            ref2.element = Math.max(ref2.element, p2.height);
        }
        return measureScope.create(ref.element, ref2.element, alignmentLines, new PlaceableLayoutAction(placeableArr, list, measureScope, ref, ref2, this));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BoxMeasurePolicy) {
            BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
            if (this.alignment.equals(boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal policies hash alike.
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BoxMeasurePolicy(alignment=");
        sb.append(this.alignment);
        sb.append(", propagateMinConstraints=");
        sb.append(this.propagateMinConstraints);
        sb.append(')');
        return sb.toString();
    }
}
