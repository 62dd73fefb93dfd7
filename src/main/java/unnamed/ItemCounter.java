/*
 * Abstract BaseCounter that requires subclasses to provide count().
 */
package unnamed;

public abstract class ItemCounter extends BaseCounter {
    public abstract int count();
}
