package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument callbacks (kind picks the case). The kinds (5, 11, 16, 18) belong to screens
 * still out of the build; the EzSync list's load states (the kind 14 its fragment named) are
 * LibraryMapper's kind 14.
 */
public final class SizeSelectListener implements Function1 {
    public final int kind;
    public final Object target;

    public SizeSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            default:
                return Unit.INSTANCE;
        }
    }
}
