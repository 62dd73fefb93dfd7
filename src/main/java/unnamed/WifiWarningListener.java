package unnamed;

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import kotlin.jvm.functions.Function0;

/**
 * What the EzSync full screen viewer's download waits for behind the Wi-Fi-only warning: mode 1
 * the download button (then the download question, EzSyncEventHandler 4), mode 2 "download to"
 * (then the phone folder picker, EzSyncEventHandler 6).
 */
public final class WifiWarningListener implements Function0 {
    public final EzSyncFullScreenActivity activity;
    public final int mode;

    public WifiWarningListener(EzSyncFullScreenActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        ShareSelection.pendingAction = mode;
        activity.requestStoragePermission(new EzSyncEventHandler(activity, mode == 1 ? 4 : 6));
        return UnitValue.INSTANCE;
    }
}
