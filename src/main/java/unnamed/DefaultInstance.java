/*
 * Provides one shared Holder instance that adds no state or members of its own.
 */
package unnamed;

public final class DefaultInstance implements Holder {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
