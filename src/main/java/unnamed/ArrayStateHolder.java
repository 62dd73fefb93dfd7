/*
 * Hands its owner and item array unchanged to BaseStateHolder, adding no behavior.
 */
package unnamed;

public final class ArrayStateHolder extends BaseStateHolder {
    public ArrayStateHolder(StateOwner owner, StateItem[] items) {
        super(owner, items);
    }
}
