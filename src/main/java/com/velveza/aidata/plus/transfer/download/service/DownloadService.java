package com.velveza.aidata.plus.transfer.download.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.velveza.aidata.plus.R;

import java.util.ArrayList;

import kotlin.Lazy;
import unnamed.DownloadServiceBinder;
import unnamed.DownloadTaskManager;
import unnamed.LazyFactory;
import unnamed.ProgressListener;
import unnamed.TaskDownloadStrategy;
import unnamed.TransferIntentionManager;

/**
 * Foreground service that runs the download queue (table_download) through DownloadTaskManager
 * while there are waiting tasks. It starts when TransferIntentionManager (or the network callback)
 * finds waiting downloads and the transfer mode allows them, shows the download notification
 * (id 1012, channel "download") and stops itself once the queue has ended or was stopped.
 */
public final class DownloadService extends Service implements ProgressListener {
    public boolean foregroundStartRestricted;
    public final Lazy binder = LazyFactory.lazy(() -> new DownloadServiceBinder(this));

    public final Notification createNotification() {
        Intent intent = new Intent().setClassName(getApplicationContext(), "com.velveza.aidata.plus.NotificationActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("NOTIFICATION_TARGET", "TARGET_TASK");
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(getApplicationContext(), "download")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getApplicationContext().getString(R.string.task_title_download))
                .setContentText(getApplicationContext().getString(R.string.task_item_downloading))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return (DownloadServiceBinder) this.binder.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            startForeground(1012, createNotification());
        } catch (Exception e) {
            // From Android 12 a start from the background may be refused.
            e.printStackTrace();
            this.foregroundStartRestricted = true;
        }
        // The notifiers of the queue (progress, "download complete", errors) are registered once
        // by Global; this service only hears when the queue ends, to leave the foreground.
        DownloadTaskManager.Companion.getInstance().addCallback(this);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (this.foregroundStartRestricted) {
            stopDownloads();
            return Service.START_NOT_STICKY;
        }
        DownloadTaskManager.Companion.getInstance().start(getApplicationContext(), new TaskDownloadStrategy());
        // Not restarted by the system: the queue is started again by the app when it has work.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final void onDestroy() {
        DownloadTaskManager manager = DownloadTaskManager.Companion.getInstance();
        ArrayList callbacks = manager.callbacks;
        if (callbacks != null) {
            callbacks.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        super.onTimeout(startId, fgsType);
        stopDownloads();
    }

    /**
     * Stops the queue, tells the user that transfers are paused and ends the service.
     */
    public final void stopDownloads() {
        DownloadTaskManager.Companion.getInstance().reset();
        TransferIntentionManager.showPausedNotification(getApplicationContext(), null);
        stopSelf();
    }

    /**
     * Leaves the foreground without removing notification 1012: the queue's notifier has already
     * put the outcome there ("download complete") or cleared it.
     */
    public final void stopService() {
        stopForeground(Service.STOP_FOREGROUND_DETACH);
        stopSelf();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFinish() {
        stopService();
    }

    @Override
    public final void onRetry() {
        stopService();
    }

    @Override
    public final void onResume() {
        stopService();
    }

    @Override
    public final void onError(int errorCode) {
        // A queue error leaves the queue stopped (the error codes that only drop the session come
        // as state, not here).
        stopService();
    }
}
