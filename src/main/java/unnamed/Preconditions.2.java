package unnamed;

public abstract class Preconditions {

    /**
     * Always throws; it never returns normally.
     */
    public static final void fail(String reason) {
        throw new IllegalArgumentException(reason);
    }
}
