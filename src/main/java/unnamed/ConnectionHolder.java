package unnamed;

/**
 * Mutable pair of a callback and a continuation; both start null.
 */
public final class ConnectionHolder {
    public SingleArgFunction callback;
    public Continuation2 continuation;
}
