/*
 * Returns, on demand, one of three ViewModel-related objects from MediaBackupRecordActivity,
 * chosen by index: 0 gives the default factory, 1 the ViewModel store, and any other value the
 * default creation extras.
 */
package unnamed;

import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;
import kotlin.jvm.functions.Function0;

public final class MediaBackupProvider implements Function0 {
    public final int index;
    public final MediaBackupRecordActivity activity;

    public MediaBackupProvider(MediaBackupRecordActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Reached for any index other than 0 or 1, including negative ones.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
