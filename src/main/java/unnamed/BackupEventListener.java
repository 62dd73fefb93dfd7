package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.R;

import kotlin.NoWhenBranchMatchedException;

public final class BackupEventListener implements EventListener {
    public final Context appContext;
    public final Context localizedContext;

    public BackupEventListener(Context appContext, Context localizedContext) {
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
