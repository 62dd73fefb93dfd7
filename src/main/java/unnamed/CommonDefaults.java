/*
 * Abstract CoroutineDispatcherHolder subclass that only adds one integer constant equal to zero.
 */
package unnamed;

public abstract class CommonDefaults extends CoroutineDispatcherHolder {
    public static final int DEFAULT_VALUE = 0;
}
