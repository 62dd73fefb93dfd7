/*
 * Single-method callback that receives an int index through onIndex.
 */
package unnamed;

public interface IndexCallback2 {
    void onIndex(int i);
}
