/*
 * Handles backup events: a resume event clears the shared CacheClearer.paused flag. A stop event
 * sets that flag, posts the localized stopped message as a notification and stops the file backup
 * service. Any other event type does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.service.FileBackupService;

public final class BackupStateHandler implements EventListener {
    public final Context appContext;
    public final Context uiContext;

    public BackupStateHandler(Context appContext, Context uiContext) {
        this.appContext = appContext;
        this.uiContext = uiContext;
    }

    @Override
    public final void onEvent(BackupEvent event) {
        if (event instanceof ResumeEvent) {
            CacheClearer.paused = false;
            return;
        }
        if (event instanceof StopEvent) {
            CacheClearer.paused = true;
            CacheClearer cacheClearer = CacheClearer.INSTANCE;
            Context context = this.appContext;
            Intrinsics.c(context);
            // The message text is read through uiContext, while the notification and the service
            // stop go through appContext.
            String string = this.uiContext.getString(R.string.backup_msg_stopped);
            Intrinsics.e(string, "getString(...)");
            CacheClearer.postNotification(context, string);
            context.stopService(new Intent(context, FileBackupService.class));
        }
    }
}
