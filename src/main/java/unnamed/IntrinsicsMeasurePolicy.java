/*
 * Measure policy that, for kind 0, sizes the layout to its largest child within the incoming
 * constraints; any other kind throws the fixed IllegalStateException when asked to measure. The
 * message given to the constructor goes to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntrinsicsMeasurePolicy extends eo2 {
    public static final IntrinsicsMeasurePolicy DEFAULT_S = new IntrinsicsMeasurePolicy("Undefined intrinsics block and it is required", 0);
    public final int kind;

    @Override
    public final m83 b(n83 measureScope, List list, long j) {
        switch (this.kind) {
            case 0: {
                int size = list.size();
                cd1 alignmentLines = cd1.V;
                m83 result;
                // No children: the size comes from cu0.j and cu0.i applied to the constraints,
                // with ju3.d0 as the placement block.
                if (size != 0) {
                    int i = 0;
                    if (size != 1) {
                        ArrayList placeables = new ArrayList<>(list.size());
                        int count = list.size();
                        int maxWidth = 0;
                        int maxHeight = 0;
                        // Each child is measured once with the same constraints j; children of
                        // 30x10 and 20x40 give 30 and 40, which fu0.f and fu0.e then fit into j.
                        for (; i < count; i++) {
                            h24 placeable = ((g83) list.get(i)).p(j);
                            maxWidth = Math.max(placeable.V, maxWidth);
                            maxHeight = Math.max(placeable.W, maxHeight);
                            placeables.add(placeable);
                        }
                        result = measureScope.m0(fu0.f(maxWidth, j), fu0.e(maxHeight, j), alignmentLines, new ud(1, placeables));
                    } else {
                        // A single child skips the list allocation and uses that child's own width
                        // and height.
                        h24 placeable = ((g83) list.get(0)).p(j);
                        result = measureScope.m0(fu0.f(placeable.V, j), fu0.e(placeable.W, j), alignmentLines, new uw3(placeable, 1));
                    }
                } else {
                    result = measureScope.m0(cu0.j(j), cu0.i(j), alignmentLines, ju3.d0);
                }
                return result;
            }
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }

    public IntrinsicsMeasurePolicy(String str, int i) {
        super(str);
        this.kind = i;
    }
}
