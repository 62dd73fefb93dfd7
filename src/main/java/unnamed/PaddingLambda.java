/*
 * Two-parameter composable lambda, taking a Composer and an int of change flags, that passes the
 * result of androidx.compose.foundation.layout.b.m on the two stored floats to BoxComposables.box.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PaddingLambda extends Lambda implements Combiner {
    public final float horizontalPadding;
    public final float verticalPadding;

    public PaddingLambda(float horizontalPadding, float verticalPadding) {
        super(2);
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the flags equal 2 and the composer allows skipping, the whole
        // group is skipped and nothing is emitted again; any other flags value redraws the box.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BoxComposables.box(androidx.compose.foundation.layout.b.m(this.horizontalPadding, this.verticalPadding), composer, 0);
        }

        return Unit.INSTANCE;
    }
}
