/*
 * One shared ComposableContent, built once at class load around ah.r0.
 */
package unnamed;

public abstract class DefaultInstanceHolder {
    public static final ComposableContent DEFAULT_INSTANCE;

    static {
        ah singleton = ah.r0;
        DEFAULT_INSTANCE = new ComposableContent(-1759434350, false, singleton);
    }
}
