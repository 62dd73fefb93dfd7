/*
 * Returns one of three view-model pieces of a MediaBackupFailedActivity, chosen by index: 0 gives
 * the default provider factory, 1 the view-model store, and any other value the default creation
 * extras, each read from the activity on every call.
 */
package unnamed;

import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import kotlin.jvm.functions.Function0;

public final class FailedBackupValueSupplier implements Function0 {
    public final int index;
    public final MediaBackupFailedActivity activity;

    public FailedBackupValueSupplier(MediaBackupFailedActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
