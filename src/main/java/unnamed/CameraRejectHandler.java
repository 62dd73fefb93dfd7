/*
 * Handles tasks a thread pool refuses by only logging a message under the camera executor tag; it
 * neither runs the task nor throws.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        LogLevelChecker.log("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
