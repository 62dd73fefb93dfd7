package unnamed;

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import kotlin.jvm.functions.Function0;

/**
 * The EzSync full screen viewer's no-argument callbacks; kind 0 builds the export progress
 * dialog's view (on first use), kind 1 forgets the rename dialog when it is cancelled.
 */
public final class LazyInitializer implements Function0 {
    public final EzSyncFullScreenActivity activity;
    public final int kind;

    public LazyInitializer(EzSyncFullScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ProgressDialogBinding.inflate(activity.getLayoutInflater());
            case 1:
                activity.renameDialog = null;
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("LazyInitializer kind " + kind);
        }
    }
}
