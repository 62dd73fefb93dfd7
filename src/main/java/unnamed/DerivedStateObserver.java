/*
 * Callback that does one of two jobs, chosen by `kind`, which is fixed by the constructor that
 * built it; the operands are stored untyped and cast back in `invoke`. Kind 0 records objects read
 * while a derived state is computed: it rejects a read of that state and keeps the lowest relative
 * depth for each record. Kind 1 places measured children, taking positions from a precomputed
 * array and an alignment.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DerivedStateObserver implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int offset;

    public DerivedStateObserver(StateHolder4 derivedState, DepthCounter depth, ReadDepthMap reads, int initialDepth) {
        kind = 0;
        first = derivedState;
        second = depth;
        third = reads;
        offset = initialDepth;
    }

    public DerivedStateObserver(MeasuredChild[] placeables, EqualRowColumn measurePolicy, int totalMainAxisSize, int[] outPosition) {
        kind = 1;
        first = placeables;
        second = measurePolicy;
        offset = totalMainAxisSize;
        third = outPosition;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 0 -> {
                StateHolder4 derivedState = (StateHolder4) first;
                DepthCounter depth = (DepthCounter) second;
                ReadDepthMap reads = (ReadDepthMap) third;
                if (obj == derivedState) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                if (obj instanceof StateRecord2) {
                    // The depth is relative to the depth at construction. Example: `depth.value` 5
                    // and `offset` 2 give 3. If the record already holds 1, 1 is kept; if it is
                    // absent, MAX_VALUE loses and 3 is stored.
                    int i = depth.value - offset;
                    int it = reads.indexOf(obj);
                    reads.put(Math.min(i, it >= 0 ? reads.values[it] : Integer.MAX_VALUE), obj);
                }
            }
            default -> {
                MeasuredChild[] placeables = (MeasuredChild[]) first;
                EqualRowColumn measurePolicy = (EqualRowColumn) second;
                int[] outPosition = (int[]) third;
                PlacementContext g = (PlacementContext) obj;
                int currentMainAxisOffset = 0;
                // `outPosition` must have at least as many entries as `placeables`, since it is
                // indexed by the loop counter.
                for (MeasuredChild q : placeables) {
                    Intrinsics.checkNotNull(q);
                    Object parentData = q.parentData();
                    ChildLayoutData eq = parentData instanceof ChildLayoutData ? (ChildLayoutData) parentData : null;
                    CrossAlignment mw = null;
                    if (eq != null) {
                        mw = eq.alignment;
                    }
                    // Without a child alignment, the free space is split by bias. Example:
                    // `offset` 100 and width 40 give 30 at bias 0, 0 at bias -1 and 60 at bias 1.
                    int a = mw != null ? mw.align(offset - q.width, LayoutDir.Ltr) : Math.round((0.5f * (float) (offset - q.width - 0)) * (1 + measurePolicy.alignment.bias));
                    PlacementContext.place(g, q, outPosition[currentMainAxisOffset], a);
                    currentMainAxisOffset++;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
