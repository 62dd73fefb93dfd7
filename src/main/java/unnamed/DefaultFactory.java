/*
 * Holds one shared MutableContainer built with 0, and makes new ones with the no-argument
 * constructor.
 */
package unnamed;

public abstract class DefaultFactory {
    public static final MutableContainer DEFAULT_INSTANCE = new MutableContainer(0);

    public static final MutableContainer createDefault() {
        return new MutableContainer();
    }
}
