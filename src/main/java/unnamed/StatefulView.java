/*
 * Contract for an object that accepts, reports and resets an int-array state.
 */
package unnamed;

public interface StatefulView {
    boolean onStateChange(int[] state);

    int[] getState();

    void reset();
}
