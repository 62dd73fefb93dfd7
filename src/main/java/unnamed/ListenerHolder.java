/*
 * Immutable pair that ties a result listener to its result contract, both fixed at construction.
 */
package unnamed;

public final class ListenerHolder {
    public final ResultListener callback;
    public final ResultContract contract;

    public ListenerHolder(ResultListener resultListener, ResultContract resultContract) {
        this.callback = resultListener;
        this.contract = resultContract;
    }
}
