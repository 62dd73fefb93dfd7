/*
 * Boolean supplier over a scroll position whose test depends on kind. Kind 0 reports whether the
 * value is still below the max. Any other kind reports whether the value is above zero.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComparisonPredicate implements Function0 {
    public final int kind;
    public final ScrollPositionState source;

    public ComparisonPredicate(ScrollPositionState state, int i) {
        this.kind = i;
        this.source = state;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        boolean z = false;
        ScrollPositionState state = this.source;
        switch (i) {
            case 0:
                // With a value of 10 and a max of 10, this yields false.
                if (state.getValue() < state.maxValueState.getIntValue()) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                if (state.getValue() > 0) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
