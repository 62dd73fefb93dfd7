/*
 * Single-method callback that receives a PlacementArea when invoked.
 */
package unnamed;

public interface ActionCallback2 {
    void invoke(PlacementArea placement);
}
