package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * The file backup's run notice (Global registers it with FileBackupManager's run listeners): a run
 * that starts clears the last completion notice, a run that completes plans the next periodic run
 * and tells "Backup complete" unless it was paused or not started by the user.
 */
public final class StorageMonitor implements EventListener {
    public final Context appContext;
    public final Context localizedContext;

    public StorageMonitor(Context appContext, Context localizedContext) {
        this.appContext = appContext;
        this.localizedContext = localizedContext;
    }

    @Override
    public final void onEvent(BackupEvent event) {
        if (event instanceof StartEvent) {
            Context context2 = this.appContext;
            Intrinsics.checkNotNull(context2);
            Context applicationContext = context2.getApplicationContext();
            if (applicationContext != null && FileUtils.Companion.isNotificationActive(applicationContext, 1016)) {
                FileUtils.Companion.cancelNotification(applicationContext, 1016);
                return;
            }
            return;
        }
        // A reset ends the run without completing it: no notice.
        if (event instanceof BackupCancelledEvent) {
            return;
        }
        if (!(event instanceof CompleteEvent)) {
            throw new NoWhenBranchMatchedException();
        }
        Context context3 = this.appContext;
        CacheClearer cacheClearer = CacheClearer.INSTANCE;
        Intrinsics.checkNotNull(context3);
        CacheClearer.schedulePeriodicBackup(context3, null);
        if (CacheClearer.paused || !CacheClearer.started) {
            return;
        }
        CacheClearer.started = false;
        String string = this.localizedContext.getString(R.string.backup_msg_backup_complete);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        CacheClearer.postNotification(context3, string);
    }
}
