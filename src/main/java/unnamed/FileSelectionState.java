package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The phone file last chosen in the photo/document picker (MediaPicker, started by the EzSync
 * tab's upload sheet), read by the EzSync and share-folder tabs when the picker returns RESULT_OK to
 * upload it.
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
