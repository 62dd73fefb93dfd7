package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings;

/**
 * A backup's watch on the saved NAS logins (Global adds one a backup to FeatureRegistry.registrars;
 * LoginInfoObserver tells it when they change): kind 0 the file backup, kind 1 the media backup.
 * When the NAS a switched-on backup goes to is no longer among the saved logins, that backup is
 * stopped and switched off with its NAS cleared, as the media backup does when it finds its NAS
 * gone at a start (TaskNotificationListener).
 */
public final class BackupRegistrar implements LoginInfoListener {
    public final Context context;
    public final int kind;

    public BackupRegistrar(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void onLoginInfoChanged() {
        Context appContext = this.context.getApplicationContext();
        switch (this.kind) {
            case 0: {
                FileBackupSettings settings = CacheClearer.loadSettings(appContext);
                if (settings == null || !settings.getOpen() || BackupHelper.isFileBackupTargetValid(appContext, settings)) {
                    return;
                }
                CacheClearer.cancelBackup(appContext);
                settings.setOpen(false);
                settings.setConnectionDevice("");
                SettingsHolder.Companion.getInstance(appContext).setFileBackupSettingsJson(new Gson().toJson(settings));
                CacheClearer.INSTANCE.setCachedSettings(settings);
                return;
            }
            case 1: {
                MediaBackupSettings settings = ConfigSync.loadSettings(appContext);
                if (settings == null || !settings.getOpen() || BackupHelper.isMediaBackupTargetValid(appContext, settings)) {
                    return;
                }
                ConfigSync.resetTarget(appContext);
                return;
            }
            default:
                throw new IllegalArgumentException("BackupRegistrar kind " + this.kind);
        }
    }
}
