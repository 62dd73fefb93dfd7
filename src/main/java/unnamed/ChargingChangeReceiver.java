package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;

/**
 * The transfer limits' charging listener (Global registers it for power connected and
 * disconnected): the file backup set to run only while charging starts when the phone is put on
 * charge and it may run (CacheClearer.canRunBackup: switched on, Wi-Fi rule met), and a run stops
 * when the charger is taken off. The media backup's charging rule is its work's constraint.
 */
public final class ChargingChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Context appContext = context.getApplicationContext();
        FileBackupSettings settings = CacheClearer.loadSettings(appContext);
        if (settings == null || !settings.getOnlyWhenCharging()) {
            return;
        }
        if (CacheClearer.canRunBackup(appContext)) {
            CacheClearer.startBackupService(appContext);
        } else if (CacheClearer.getBackupManager().getRunning()) {
            CacheClearer.getBackupManager().reset();
        }
    }
}
