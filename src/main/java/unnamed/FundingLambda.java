/*
 * Four-argument function that casts its arguments to a layout scope, funding info, render context
 * and a number. It checks that the scope and funding are non-null and returns unit without drawing
 * anything.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public final class FundingLambda implements Function4 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LayoutScope layoutScope = (LayoutScope) obj;
        FundingInfo funding = (FundingInfo) obj2;
        RenderContext renderContext = (RenderContext) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(layoutScope, "<this>");
        Intrinsics.checkNotNullParameter(funding, "funding");
        return UnitValue.INSTANCE;
    }
}
