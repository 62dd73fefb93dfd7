/*
 * Callback that receives one ImageLoadError value through onResult.
 */
package unnamed;

public interface ResultCallback
{
    void onResult(ImageLoadError result);
}
