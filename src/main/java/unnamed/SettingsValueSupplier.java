/*
 * Zero-argument function that returns one of the activity's view-model objects, chosen by kind.
 * Kind 0 gives the default factory, 1 the ViewModelStore, and any other value the default creation
 * extras. Each invoke calls the activity getter again instead of caching the result.
 */
package unnamed;

import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import kotlin.jvm.functions.Function0;

public final class SettingsValueSupplier implements Function0 {

    public final int kind;
    public final MediaBackupSettingsActivity activity;

    public SettingsValueSupplier(MediaBackupSettingsActivity activity, int kind) {
        this.kind=kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
