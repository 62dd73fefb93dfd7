/*
 * Declares a single cancel operation for work that can be stopped.
 */
package unnamed;

public interface Cancellable2 {
    void cancel();
}
