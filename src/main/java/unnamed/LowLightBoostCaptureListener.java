/*
 * Camera capture callback that, on API level 35 and above, reads each completed frame's low-light
 * boost state. It pushes that state into the controller only while a listener is attached and
 * boosting is enabled.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.os.Build;

public final class LowLightBoostCaptureListener implements SyncTaskRunner {
    public final LowLightBoostController holder;

    public LowLightBoostCaptureListener(LowLightBoostController lowLightBoostController) {
        this.holder = lowLightBoostController;
    }

    @Override
    public final void onFrameCompleted(SyncTarget requestMetadata, long j, CaptureFrame frame) {
        Intrinsics.checkNotNullParameter(requestMetadata, "requestMetadata");
        // CONTROL_LOW_LIGHT_BOOST_STATE exists only from API 35, so older devices skip every
        // frame.
        if (Build.VERSION.SDK_INT < 35) {
            return;
        }
        LowLightBoostController controller = this.holder;
        if (controller.listener == null || !controller.enabled) {
            return;
        }
        FrameMetadata metadata = (FrameMetadata) frame.metadata;
        CaptureResult.Key captureResult = CaptureResult.CONTROL_LOW_LIGHT_BOOST_STATE;
        Intrinsics.checkNotNullExpressionValue(captureResult, "CONTROL_LOW_LIGHT_BOOST_STATE");
        Integer num = (Integer) metadata.get(captureResult);
        if (num != null) {
            // A reported value of 1 maps to 1 and anything else to 0, passed with the previous
            // boostState. Frames without the key leave the state unchanged.
            controller.updateBoostState(controller.boostState, num.intValue() != 1 ? 0 : 1);
        }
    }
}
