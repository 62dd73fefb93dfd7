/*
 * Callback that receives a new index value, or a reset.
 */
package unnamed;

public interface IndexCallback {
    void onIndexChanged(int i);

    void onReset();
}
