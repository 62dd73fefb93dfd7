/*
 * Immutable holder for one DragState reference, set once at construction.
 */
package unnamed;

public final class ValueWrapper {

    public final DragState value;

    public ValueWrapper(DragState dragState) {
        this.value = dragState;
    }
}
