/*
 * A listener that receives a PlacementScope on each event; onDismissed does nothing unless
 * overridden.
 */
package unnamed;

public interface ResultListener2 extends BaseListener {
    void onEvent(PlacementScope placementScope);

    default void onDismissed() {
    }
}
