/*
 * Callback that receives a chosen index as a plain int.
 */
package unnamed;

public interface IndexListener {
    void onIndexSelected(int index);
}
