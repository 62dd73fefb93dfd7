/*
 * Wraps a camera2 CaptureFailure as a DownloadTask. Its reason code and image-captured flag are
 * copied at construction, so the getters return those saved values. unwrap returns the wrapped
 * CaptureFailure only when asked for that class's reference, and null for any other class.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

public final class CaptureFailureResult implements DownloadTask {
    public final int reason;
    public final CaptureFailure failure;
    public final boolean imageCaptured;

    public CaptureFailureResult(SyncTarget requestMetadata, CaptureFailure captureFailure) {
        this.failure = captureFailure;
        captureFailure.getFrameNumber();
        this.reason = captureFailure.getReason();
        this.imageCaptured = captureFailure.wasImageCaptured();
    }

    @Override
    public final boolean wasImageCaptured() {
        return this.imageCaptured;
    }

    @Override
    public final int getReason() {
        return this.reason;
    }

    @Override
    public final Object unwrap(ModelClass modelClass) {
        if (modelClass.equals(ClassRefs.of(CaptureFailure.class))) {
            return this.failure;
        }
        return null;
    }
}
