/*
 * Holds the shared CompositionLocal LOADER, created from a LockFactory built with 2.
 */
package unnamed;

public abstract class StoreHolder {
    public static final CompositionLocal LOADER = new CompositionLocal(new LockFactory(2));
}
