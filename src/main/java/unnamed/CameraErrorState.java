/*
 * Error state of the CameraStatus type that carries the last CameraError, with value-based equals,
 * hashCode and toString built on that one field.
 */
package unnamed;

public final class CameraErrorState implements CameraStatus {
    public final CameraError lastCameraError;

    public CameraErrorState(CameraError lastCameraError) {
        this.lastCameraError = lastCameraError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraErrorState)) {
            return false;
        }
        CameraErrorState cameraErrorState = (CameraErrorState) obj;
        // Intrinsics.areEqual lets two states that both hold null compare equal.
        if (!Intrinsics.areEqual(this.lastCameraError, cameraErrorState.lastCameraError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null error hashes to 0; otherwise only the error's code feeds the hash.
        CameraError error = this.lastCameraError;
        if (error == null) {
            return 0;
        }
        return Integer.hashCode(error.code);
    }

    @Override
    public final String toString() {
        return "Error(lastCameraError=" + this.lastCameraError + ")";
    }
}
