/*
 * A placement lambda for one Placeable. invoke takes a PlacementScope, positions the wrapped
 * placeable at offset (0, 0) and returns UnitValue.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class Dispatcher implements Function1 {
    /**
     * Selects the call made by apply: 1, 3 and 4 use place, while 0, 2 and every other value use
     * placeRelative.
     */
    public final int variant;
    public final Placeable placeable;

    public Dispatcher(Placeable placeable, int i) {
        this.variant = i;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        return apply(obj);
    }

    /**
     * The argument must be a PlacementScope, or the cast throws ClassCastException. The branches
     * differ only in place versus placeRelative, since all of them use the same zero offset.
     */
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                PlacementScope.placeRelative(placementScope, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 1:
                PlacementScope placementScope2 = (PlacementScope) obj;
                PlacementScope.place(placementScope2, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 2:
                PlacementScope placementScope3 = (PlacementScope) obj;
                PlacementScope.placeRelative(placementScope3, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 3:
                PlacementScope placementScope4 = (PlacementScope) obj;
                PlacementScope.place(placementScope4, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            case 4:
                PlacementScope placementScope5 = (PlacementScope) obj;
                PlacementScope.place(placementScope5, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            default:
                PlacementScope placementScope6 = (PlacementScope) obj;
                PlacementScope.placeRelative(placementScope6, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
        }
    }
}
