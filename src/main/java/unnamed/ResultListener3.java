/*
 * Callback interface that receives a ResultData through onResult.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(ResultData result);
}
