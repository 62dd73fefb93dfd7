/*
 * Declares what a camera capture session wrapper offers: configuring normal or reprocessable
 * sessions, building requests from a template id or from a prior TotalCaptureResult, and
 * submitting single, burst and repeating-burst captures. It also covers aborting, resetting and
 * releasing. The submit and configure methods return a boolean and take a JobHandle callback.
 * Abort, settings and request-builder methods may throw CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public interface CameraCaptureSessionControl extends TaskCallback {
    void abortCaptureById(int i) throws CameraAccessException;

    boolean applyParameters(CaptureParameters parameters);

    boolean applySettings(CaptureSettings settings) throws CameraAccessException;

    boolean configureSession(SessionConfig sessionConfig, ArrayList arrayList, JobHandle callback);

    CaptureRequest.Builder createRequestBuilder(int i) throws CameraAccessException;

    CaptureRequest.Builder createRequestFromResult(TotalCaptureResult totalCaptureResult) throws CameraAccessException;

    boolean createReprocessableSession(InputConfiguration inputConfiguration, ArrayList arrayList, JobHandle callback);

    String getCameraId();

    void release();

    void resetState();

    boolean setRepeatingBurst(ArrayList arrayList, JobHandle callback);

    boolean submitBurst(ArrayList arrayList, JobHandle callback);

    boolean submitRequests(List list, JobHandle callback);
}
