/*
 * Callback that receives one int value through onResult.
 */
package unnamed;

public interface IntCallback {
    public void onResult(int i);
}
