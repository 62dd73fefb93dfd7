/*
 * Contract for a camera capture session that can be closed, reports whether it is closed or ready,
 * and gives access to its control object and input surface. It submits one request, a burst, or
 * repeating requests with a callback handler; each submit method returns an Integer and may throw
 * CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.List;

public interface CaptureSession extends TaskCallback, AutoCloseable {
    boolean isClosed();

    CameraCaptureSessionControl getControl();

    boolean canSubmit(List requests);

    boolean isReady();

    Integer setRepeatingRequest(CaptureRequest request, CaptureCallbackHandler callback) throws CameraAccessException;

    Surface getInputSurface();

    Integer capture(CaptureRequest request, CaptureCallbackHandler callback) throws CameraAccessException;

    Integer captureBurst(List requests, CaptureCallbackHandler callback) throws CameraAccessException;

    Integer setRepeatingBurst(List requests, CaptureCallbackHandler callback) throws CameraAccessException;
}
