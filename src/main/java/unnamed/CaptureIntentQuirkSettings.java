/*
 * Supplies per-stage camera capture-request options that work around two camera quirks, overriding
 * the capture intent for only two stage types. The two flags are fixed at construction, either
 * passed in directly or derived from a quirk registry. getRequestOptions then reads them for each
 * stage.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Map;

public final class CaptureIntentQuirkSettings implements RequestOptionsProvider {
    public final boolean previewIntentQuirk;
    public final boolean videoSnapshotFailedQuirk;

    public CaptureIntentQuirkSettings(boolean previewIntentQuirk, boolean videoSnapshotFailedQuirk) {
        this.previewIntentQuirk = previewIntentQuirk;
        this.videoSnapshotFailedQuirk = videoSnapshotFailedQuirk;
    }

    /**
     * A null stage, any other stage type or a cleared flag yields the shared empty map. A stage
     * matches at most one branch, since the type is tested for 3 and then for 4.
     */
    @Override
    public Map getRequestOptions(StageInfo stageInfo) {
        if (stageInfo != null && stageInfo.stageType == 3 && this.previewIntentQuirk) {
            // 1 and 2 are the platform's preview and still-capture values of
            // CONTROL_CAPTURE_INTENT.
            return MathUtils.mapOf(new ResultPair(CaptureRequest.CONTROL_CAPTURE_INTENT, 1));
        }
        if (stageInfo != null && stageInfo.stageType == 4 && this.videoSnapshotFailedQuirk) {
            return MathUtils.mapOf(new ResultPair(CaptureRequest.CONTROL_CAPTURE_INTENT, 2));
        }
        return AlignmentLines.EMPTY;
    }

    public CaptureIntentQuirkSettings(QuirkRegistry quirkRegistry) {
        Intrinsics.checkNotNullParameter(quirkRegistry, "quirks");
        // The preview flag is set only if at least one registered preview quirk returns true from
        // a(); the loop stops at the first such quirk.
        ArrayList quirks = quirkRegistry.getAll(CaptureIntentPreviewQuirk.class);
        int size = quirks.size();
        int i = 0;
        boolean z = false;
        while (true) {
            if (i >= size) {
                break;
            }
            Object obj = quirks.get(i);
            i++;
            if (((CaptureIntentPreviewQuirk) obj).a()) {
                z = true;
                break;
            }
        }
        this.previewIntentQuirk = z;
        // The video-snapshot flag needs only the quirk's presence in the registry.
        this.videoSnapshotFailedQuirk = quirkRegistry.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }
}
