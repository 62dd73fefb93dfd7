/*
 * Defers one of three creations on a MediaFolderPickerActivity, chosen by the kind given at
 * construction.
 */
package unnamed;

import com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity;
import kotlin.jvm.functions.Function0;

public final class MediaFolderPickerSupplier implements Function0 {
    public final MediaFolderPickerActivity activity;
    public final int kind;

    public MediaFolderPickerSupplier(
            MediaFolderPickerActivity
                    mediaFolderPickerActivity,
            int i) {
        this.kind = i;
        this.activity =
                mediaFolderPickerActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns createBinding, 1 returns createViewModel, and any other value, negatives
        // included, returns createAdapter; each invoke calls the method anew and nothing is kept
        // here.
        switch (this.kind) {
            case 0:
                return this.activity.createBinding();
            case 1:
                return this.activity.createViewModel();
            default:
                return this.activity.createAdapter();
        }
    }
}
