/*
 * Library copies of OrientationListener: kind 0 is CameraX's rotation provider (androidx.camera.view
 * RotationProvider: the device's rotation in sectors, handed to its listeners under a lock). No
 * file constructs it; moved verbatim out of OrientationListener; not built (stays out).
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Turns raw orientation degrees into one of four rotation codes (0 to 3), kept in the
 * CameraControl owner's orientation field, and tells the owner's callbacks only when the code
 * changes.
 */
final class OrientationListenerLibraryCopies extends OrientationEventListener {

    public final int kind;
    public final Object owner;

    public OrientationListenerLibraryCopies(Context context, CameraControl control) {
        super(context);
        this.kind = 0;
        this.owner = control;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        // Every kind goes through the default branch; the only constructor shown sets kind 0.
        switch (kind) {
            default: {
                // -1 is OrientationEventListener's unknown orientation, as when the device lies
                // flat, so the kept code stays as it is.
                if (orientation == -1) {
                    return;
                }
                int key = ((CameraControl) owner).orientation;
                int currentOrientation;
                // With no code kept yet (-1), plain 45-degree sectors split the circle: for
                // example 100 gives 3, 200 gives 2 and 350 gives 0.
                if (key == -1) {
                    if ((orientation < 0 || orientation >= 45) && (315 > orientation || orientation >= 360)) {
                        if (45 <= orientation && orientation < 135) {
                            currentOrientation = 3;
                        } else if (135 <= orientation && orientation < 225) {
                            currentOrientation = 2;
                        } else if (225 <= orientation && orientation < 315) {
                            currentOrientation = 1;
                        } else {
                            currentOrientation = 0;
                        }
                    } else {
                        currentOrientation = 0;
                    }
                } else if ((orientation < 0 || orientation >= 40) && (320 > orientation || orientation >= 360)) {
                    if (50 <= orientation && orientation < 130) {
                        currentOrientation = 3;
                    } else if (140 <= orientation && orientation < 220) {
                        currentOrientation = 2;
                    } else if (230 <= orientation && orientation < 310) {
                        currentOrientation = 1;
                    } else {
                        currentOrientation = ((CameraControl) owner).orientation;
                    }
                } else {
                    currentOrientation = 0;
                }
                CameraControl activity = (CameraControl) owner;
                int origin = activity.orientation;
                if (origin != currentOrientation) {
                    activity.orientation = currentOrientation;
                    Iterable entries;
                    // The callback values are copied to a list under the owner's lock and called
                    // after it is released, so callbacks run without the lock and a callback that
                    // adds or removes entries does not touch the list being walked.
                    Object lock = activity.lock;
                    synchronized (lock) {
                        entries = CollectionsUtil.toList((Iterable) activity.callbacks.values());
                    }
                    for (OrientationCallback callback : (Iterable<OrientationCallback>) entries) {
                        callback.onOrientation(currentOrientation);
                    }
                }
            }
        }
    }
}
