/*
 * Receives progress events of a task, with failures passed as an int error code.
 */
package unnamed;

public interface ProgressListener {
    void onStart();

    void onFinish();

    void onRetry();

    void onResume();

    void onError(int errorCode);
}
