/*
 * Runs a file backup as a started foreground service that shows a low-priority progress
 * notification. onCreate tries to enter the foreground and adds the service to the backup
 * manager's running tasks, and onDestroy removes it again. onStartCommand reads the
 * foregroundStartRestricted flag that onCreate may set: when it is set, the backup is cancelled;
 * otherwise the sync starts only if storage permission is held and canRunBackup agrees. Backup
 * events, a foreground timeout or the cancel path end the service through stopSelf.
 */
package com.velveza.aidata.plus.backup.file.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.velveza.aidata.plus.NotificationActivity;
import com.velveza.aidata.plus.R;

import unnamed.BackupEvent;
import unnamed.CacheClearer;
import unnamed.EventListener;
import unnamed.BackupCancelledEvent;
import unnamed.CompleteEvent;
import unnamed.Intrinsics;
import unnamed.FileBackupManager;
import unnamed.TransferIntentionManager;

/**
 * Registers itself as an EventListener so that backup events received through onEvent can stop the
 * service.
 */
public final class FileBackupService extends Service implements EventListener {
    // Set when the system refused to start this service in the foreground.
    public boolean foregroundStartRestricted;

    @Override
    public final void onEvent(BackupEvent event) {
        // A run that completes or is reset ends the service; a start is ignored here.
        if (event instanceof BackupCancelledEvent || event instanceof CompleteEvent) {
            stopSelf();
        }
    }

    /**
     * Cancels the backup, shows the paused notice and stops (TransferIntentionManager's "mutex" was
     * its Kotlin Companion, touched before the static call).
     */
    public final void stopBackupTask() {
        CacheClearer cacheClearer = CacheClearer.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Cancels the backup before the paused notice is shown, so the notice reflects a run that
        // has already been stopped.
        CacheClearer.cancelBackup(applicationContext);
        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        TransferIntentionManager.showPausedNotification(applicationContext2, null);
        // Stopping leads to onDestroy, which removes this instance from the running tasks.
        stopSelf();
    }

    /**
     * Builds the notification used by startForeground on the "file_backup" channel; tapping it
     * opens NotificationActivity with the extra NOTIFICATION_TARGET set to TARGET_TASK.
     */
    public final Notification createNotification() {
        Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("NOTIFICATION_TARGET", "TARGET_TASK");
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 0, and FLAG_IMMUTABLE sets the mutability that Android requires to be stated from API
        // 31.
        PendingIntent pendingIntentActivity = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "file_backup");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(getApplicationContext().getString(R.string.file_backup_title_backup_files));
        builder.setContentText(getApplicationContext().getString(R.string.backup_msg_in_progress));
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setContentIntent(pendingIntentActivity);
        Notification notificationA = builder.build();
        Intrinsics.checkNotNullExpressionValue(notificationA, "build(...)");
        return notificationA;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is refused, so the service can only be started.
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        try {
            // Foreground start with notification id 1017; it is attempted first so that the
            // restriction flag is known before onStartCommand runs.
            startForeground(1017, createNotification());
        } catch (Exception e) {
            e.printStackTrace();
            // From API 31 the system may refuse a foreground start; only that refusal sets the
            // flag, and other failures still let the service run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e instanceof android.app.ForegroundServiceStartNotAllowedException) {
                this.foregroundStartRestricted = true;
            }
        }
        CacheClearer cacheClearer = CacheClearer.INSTANCE;
        FileBackupManager fileBackupManager = CacheClearer.getBackupManager();
        // The contains check keeps at most one entry for this instance in the shared list.
        if (!fileBackupManager.getRunningTasks().contains(this)) {
            fileBackupManager.getRunningTasks().add(this);
        }
    }

    @Override // android.app.Service
    public final void onDestroy() {
        CacheClearer cacheClearer = CacheClearer.INSTANCE;
        FileBackupManager fileBackupManager = CacheClearer.getBackupManager();
        fileBackupManager.getClass();
        // Removal happens only if the instance was registered, so a failed or repeated
        // registration leaves the list consistent.
        if (fileBackupManager.getRunningTasks().contains(this)) {
            fileBackupManager.getRunningTasks().remove(this);
        }
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A service that could not enter the foreground does not run the backup; it cancels, shows
        // the paused notice and stops.
        if (this.foregroundStartRestricted) {
            stopBackupTask();
        } else {
            CacheClearer cacheClearer = CacheClearer.INSTANCE;
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            Context applicationContext2 = applicationContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            if (!CacheClearer.hasStoragePermission(applicationContext2)) {
                Context applicationContext3 = applicationContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                // Without storage permission the backup does not start, and the user is shown a
                // notification instead.
                CacheClearer.showPermissionNotification(applicationContext3, 9375);
            } else {
                Context applicationContext4 = applicationContext.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                if (CacheClearer.canRunBackup(applicationContext4)) {
                    // The sync runs on the backup manager, not inside this service; the service
                    // only keeps the process in the foreground.
                    CacheClearer.getBackupManager().startSync(applicationContext);
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent is
        // never read, so a null intent on restart does not matter.
        return Service.START_STICKY;
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        // The system calls this when the time limit for the foreground service type runs out, so
        // the backup is cancelled and the service stops.
        super.onTimeout(startId, fgsType);
        stopBackupTask();
    }
}
