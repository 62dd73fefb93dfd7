/*
 * Fetches the system CameraManager from the given Context once and keeps it in a public final
 * field.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

public final class CameraHolder {
    public final CameraManager cameraManager;
    public CameraHolder(final Context context) {
        cameraManager = context.getSystemService(CameraManager.class);
    }
}
