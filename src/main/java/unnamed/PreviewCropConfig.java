/*
 * Captures a camera source's sensor rotation, lens facing and requested aspect ratio, and uses
 * them to orient a target output size.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

public final class PreviewCropConfig {
    public final Rational aspectRatio;
    public final boolean isLandscape;
    public final int sensorOrientation;
    public final int lensFacing;

    public PreviewCropConfig(CameraPreviewSource cameraPreviewSource, Rational rational) {
        this.sensorOrientation = cameraPreviewSource.getSensorRotation();
        this.lensFacing = cameraPreviewSource.getLensFacing();
        this.aspectRatio = rational;
        // A null ratio counts as landscape; otherwise 16:9 is landscape and 3:4 is not.
        boolean bl = rational == null || rational.getNumerator() >= rational.getDenominator();
        this.isLandscape = bl;
    }

    public final Size getOutputSize(CaptureConfigHolder captureConfig) {
        boolean fallback = false;
        int rotation = captureConfig.getTargetRotation(0);
        Size size = (Size)captureConfig.retrieveOption(CaptureConfigHolder.TARGET_SIZE_OPTION, null);
        if (size != null) {
            int degrees = ChangeCounts.surfaceRotationToDegrees(rotation);
            // Only lens facing 1 is treated as front-facing for the relative rotation.
            boolean frontFacing = 1 == this.lensFacing ? true : fallback;
            int relativeRotation = ChangeCounts.getRelativeRotation(degrees, this.sensorOrientation, frontFacing);
            // A relative rotation of 90 or 270 swaps the dimensions, e.g. 1920x1080 becomes
            // 1080x1920; a missing target size returns null.
            if (relativeRotation == 90 || relativeRotation == 270) {
                return new Size(size.getHeight(), size.getWidth());
            }
        }
        return size;
    }
}
