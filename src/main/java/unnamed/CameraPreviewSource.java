/*
 * Describes a camera source that exposes its availability, capabilities, supported inputs, outputs
 * and sizes, crop rectangle, zoom state and surface, and lets callers register listeners. It has
 * two default methods: one returns the instance itself, and the other stores a binding in static
 * shared state.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public interface CameraPreviewSource extends CameraSource {
    boolean areFormatAndDataspaceValid();

    void setCallback(CameraStateCallback callback);

    Set getCapabilities();

    boolean isAvailable();

    String getCameraId();

    default CameraPreviewSource asCameraSource() {
        return this;
    }

    Rect getCropRect();

    /**
     * Writes a static field, so the last binding set from any implementation replaces the earlier
     * one for all of them.
     */
    default void setSharedState(ShareFolderListBinding shareFolderListBinding) {
        Intrinsics.checkNotNullParameter(shareFolderListBinding, "<set-?>");
        SharedStateHolder.state = shareFolderListBinding;
    }

    Object getSurface();

    void addListener(Executor executor, CameraEventListener listener);

    ZoomInfo getZoomState();

    List getSizesForFormat(int i);

    Set getSupportedOutputs();

    Set getSupportedInputs();
}
