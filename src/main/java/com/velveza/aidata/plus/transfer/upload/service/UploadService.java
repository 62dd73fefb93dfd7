package com.velveza.aidata.plus.transfer.upload.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.velveza.aidata.plus.R;

import unnamed.BackupEvent;
import unnamed.QueuedUploadTask;
import unnamed.StopEvent;
import unnamed.TaskEvent;
import unnamed.TaskObserver;
import unnamed.TransferIntentionManager;
import unnamed.UploadManager;

/**
 * Foreground service that runs the upload queue (table_upload) through UploadManager with the
 * file upload strategy (QueuedUploadTask: the exists-check, then the upload) while there are
 * waiting uploads. It shows the upload notification (id 1010, channel "upload") and stops itself
 * when the queue is done or stopped.
 */
public final class UploadService extends Service implements TaskObserver {
    public boolean foregroundStartRestricted;

    public final Notification createNotification() {
        Intent intent = new Intent().setClassName(getApplicationContext(), "com.velveza.aidata.plus.NotificationActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("NOTIFICATION_TARGET", "TARGET_TASK");
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(getApplicationContext(), "upload")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getApplicationContext().getString(R.string.task_title_upload))
                .setContentText(getApplicationContext().getString(R.string.task_item_uploading))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            startForeground(1010, createNotification());
        } catch (Exception e) {
            // From Android 12 a start from the background may be refused.
            e.printStackTrace();
            this.foregroundStartRestricted = true;
        }
        // The queue's notifiers are registered once by Global; this service only hears when the
        // queue ends.
        UploadManager.INSTANCE.addObserver(this);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (this.foregroundStartRestricted) {
            stopUploads();
            return Service.START_NOT_STICKY;
        }
        UploadManager.INSTANCE.restartUpload(this, new QueuedUploadTask());
        return Service.START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        UploadManager.INSTANCE.removeObserver(this);
        super.onDestroy();
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        super.onTimeout(startId, fgsType);
        stopUploads();
    }

    /**
     * Tells the user that transfers are paused and ends the service; the waiting rows stay and
     * run when the app starts the queue again.
     */
    public final void stopUploads() {
        TransferIntentionManager.showPausedNotification(getApplicationContext(), null);
        stopSelf();
    }

    @Override
    public final void onStateChanged(TaskEvent event) {
    }

    @Override
    public final void onEvent(BackupEvent event) {
        if (event instanceof StopEvent) {
            // Detached: the notifier has put the outcome under the same id.
            stopForeground(Service.STOP_FOREGROUND_DETACH);
            stopSelf();
        }
    }
}
