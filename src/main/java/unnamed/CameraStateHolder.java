package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The QR scanner screen's camera state as Compose state: ReadyState while the camera may be bound,
 * StoppedState after a stop event.
 */
public final class CameraStateHolder {
    public final MutableState state;

    public CameraStateHolder(CameraState initial) {
        this.state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final void stopCapture() {
        this.state.setValue(StoppedState.INSTANCE);
    }
}
