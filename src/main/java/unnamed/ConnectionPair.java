/*
 * Immutable pair of a ScreenState and a LinkedState, both set once in the constructor.
 */
package unnamed;

public final class ConnectionPair {
    public final ScreenState
            first;

    public final LinkedState second;

    public ConnectionPair(ScreenState first, LinkedState second) {
        this.first = first;
        this.second = second;
    }
}
