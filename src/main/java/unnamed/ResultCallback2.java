/*
 * Callback interface receiving failures through onError and untyped results through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onError(Exception exc);

    void onResult(Object obj);
}
