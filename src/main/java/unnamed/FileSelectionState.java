package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The phone file the camera last wrote into (MediaPicker, started by the upload sheet's camera
 * rows), read by the EzSync and share-folder tabs when the camera returns RESULT_OK to upload it.
 */
public final class FileSelectionState {
    public static final MutableStateFlow<Selection> state = StateFlowKt.MutableStateFlow(new Selection(null));

    private FileSelectionState() {
    }

    public static final class Selection {
        public final Object file;

        public Selection(Object file) {
            this.file = file;
        }
    }
}
