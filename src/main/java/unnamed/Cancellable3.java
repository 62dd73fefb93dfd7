/*
 * Interface with a single no-argument cancel method that returns nothing.
 */
package unnamed;

public interface Cancellable3 {
    void cancel();
}
