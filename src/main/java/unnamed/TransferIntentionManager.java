/*
 * Keeps in shared preferences whether the user wants downloads and uploads to run, and turns that
 * flag into a mode using the Wi-Fi-only setting and the active network: 0 to run, 1 when the flag
 * is off, 2 when waiting for Wi-Fi. The enqueue methods insert tasks in one database transaction
 * and then switch the flag on. The set-intention methods save the flag, recompute the mode, and
 * then either start the matching foreground service when a database count is above zero or reset
 * or stop the queue. startTransferServicesIfNeeded applies both modes and then starts the backup
 * and config-sync work.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.transfer.download.service.DownloadService;
import com.velveza.aidata.plus.transfer.upload.service.UploadService;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import java.util.ArrayList;
import java.util.List;

public final class TransferIntentionManager {
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built manager
     * to other threads.
     */
    public static volatile TransferIntentionManager instance = null;
    // The one manager of the process, made on first use under the Companion's lock (Global hands
    // it to the queue listeners it registers).
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Reads once without the lock and reads again inside it, so two threads racing on first
         * use still create only one manager.
         */
        public final TransferIntentionManager getInstance() {
            TransferIntentionManager manager = instance;
            if (manager == null) {
                synchronized (this) {
                    manager = instance;
                    if (manager == null) {
                        manager = new TransferIntentionManager();
                        instance = manager;
                    }
                }
            }
            return manager;
        }
    }

    /**
     * With no preferences object, the download flag counts as on.
     */
    public static int getDownloadMode(Context context) {
        SharedPreferences k = SettingsHolder.Companion.getInstance(context).preferences;
        return resolveTransferMode(context, k != null ? k.getBoolean("KEY_DOWNLOAD_TRANSFER_INTENTION", true) : true);
    }

    /**
     * Returns 1 whenever the flag is off. When it is on, the result is 2 if Wi-Fi-only is set and
     * the active network lacks Wi-Fi, and 0 otherwise. For example, flag on, Wi-Fi-only on and a
     * cellular network give 2, while the same case on Wi-Fi gives 0.
     */
    public static int resolveTransferMode(Context context, boolean z) {
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        boolean hasTransport = false;
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Transport 1 is NetworkCapabilities.TRANSPORT_WIFI; a missing connectivity service or
            // missing capabilities count as no Wi-Fi.
            hasTransport = networkCapabilities != null ? networkCapabilities.hasTransport(1) : false;
        }
        boolean v = SettingsHolder.Companion.getInstance(context).isWifiOnly();
        if (z) {
            return (v && !hasTransport) ? 2 : 0;
        } else {
            return 1;
        }
    }

    public static int getUploadMode(Context context) {
        SharedPreferences k = SettingsHolder.Companion.getInstance(context).preferences;
        return resolveTransferMode(context, k != null ? k.getBoolean("KEY_UPLOAD_TRANSFER_INTENTION", true) : true);
    }

    public static void enqueueDownloadTasks(Application application, List list) {
        Intrinsics.checkNotNullParameter(list, "tasks");
        // The copy keeps the tasks inserted independent of later changes to the caller's list.
        ArrayList arrayList = new ArrayList(list);
        // The rows are inserted before the flag is set, so the count checked in
        // setDownloadIntention already includes them and the service can start.
        FileAccessDatabase.Companion.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application, arrayList, 0)));
        setDownloadIntention(application, true);
    }

    public static void enqueueUploadTasks(Application application, List list) {
        Intrinsics.checkNotNullParameter(list, "tasks");
        ArrayList arrayList = new ArrayList(list);
        // Same as enqueueDownloadTasks, but with inserter kind 2 for uploads.
        FileAccessDatabase.Companion.getInstance(application).runInTransaction(new SwitchedTask(1, new TaskInserter(application, arrayList, 2)));
        // Passing false for the second flag means no explicit restartUpload call happens here.
        setUploadIntention(application, true, false);
    }

    /**
     * Posts the fixed paused notification under id 1018. Without an application context nothing is
     * shown, and a null message is replaced by the stock background-limit explanation.
     */
    public static void showPausedNotification(Context context, String str) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        String string = applicationContext.getString(R.string.transfer_title_file_transfers_paused);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        if (str == null) {
            str = applicationContext.getString(R.string.transfer_msg_background_task_limit_explain);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        }
        FileUtils.Companion.showNotification(applicationContext, 1018, string, str, null, "AiData");
    }

    public static int setDownloadIntention(Context context, boolean z) {
        SharedPreferences.Editor edit;
        SharedPreferences.Editor putBoolean;
        SharedPreferences l = SettingsHolder.Companion.getInstance(context).preferences;
        // Each step of the editor chain is null-checked. apply updates the in-memory preferences
        // at once, so getDownloadMode on the next line already sees the new value.
        if (l != null && (edit = l.edit()) != null && (putBoolean = edit.putBoolean("KEY_DOWNLOAD_TRANSFER_INTENTION", z)) != null) {
            putBoolean.apply();
        }
        int mode = getDownloadMode(context);
        // Mode 1 resets the download queue; mode 2 leaves it untouched in this method.
        if (mode != 0) {
            if (mode == 1) {
                DownloadTaskManager.getInstance().reset();
            }
        } else if (((Number) FileAccessDatabase.Companion.getInstance(context).runInTransaction(new SwitchedTask(2, new FileAccessDbQuery(context, 2)))).longValue() > 0) {
            // In mode 0, the service starts only when the database query counts more than zero.
            // Any failure to start is printed and swallowed, so the mode is still returned.
            try {
                Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
                context.getApplicationContext().startForegroundService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mode;
    }

    /**
     * Applies the download mode first and then the upload mode. The backup and config-sync starts
     * at the end run whatever the modes are.
     */
    public static void startTransferServicesIfNeeded(Context context) {
        int downloadMode = getDownloadMode(context);
        if (downloadMode != 0) {
            // Downloads that cannot run are reset here, as the upload queue is stopped below.
            if (downloadMode == 1 || downloadMode == 2) {
                DownloadTaskManager.getInstance().reset();
            }
        } else if (((Number) FileAccessDatabase.Companion.getInstance(context).runInTransaction(new SwitchedTask(2, new FileAccessDbQuery(context, 2)))).longValue() > 0) {
            // Same start rule as setDownloadIntention: the service starts only when the count
            // query returns more than zero.
            try {
                Intent intent = new Intent(context.getApplicationContext(), DownloadService.class);
                context.getApplicationContext().startForegroundService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int uploadMode = getUploadMode(context);
        if (uploadMode != 0) {
            // Uploads may not run: the queue stays stopped (the rows wait), as in setUploadIntention.
            if (uploadMode == 1 || uploadMode == 2) {
                UploadManager.INSTANCE.stop();
            }
        } else if (((Number) FileAccessDatabase.Companion.getInstance(context).runInTransaction(new SwitchedTask(2, new FileAccessDbQuery(context, 5)))).longValue() > 0) {
            // Query kind 5 is the upload counterpart of kind 2 used for downloads.
            try {
                Intent intent2 = new Intent(context.getApplicationContext(), UploadService.class);
                context.getApplicationContext().startForegroundService(intent2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        CacheClearer cacheClearer = CacheClearer.INSTANCE;
        // Reached on every call, whether or not any transfer service was started.
        CacheClearer.startBackupService(context);
        ConfigSync configSync = ConfigSync.INSTANCE;
        ConfigSync.start(context);
    }

    /**
     * Same flow as setDownloadIntention for uploads. The extra flag adds a restartUpload call
     * before the service starts, and only in mode 0 with a positive count.
     */
    public static int setUploadIntention(Context context, boolean z, boolean z2) {
        SharedPreferences.Editor edit;
        SharedPreferences.Editor putBoolean;
        SharedPreferences l = SettingsHolder.Companion.getInstance(context).preferences;
        if (l != null && (edit = l.edit()) != null && (putBoolean = edit.putBoolean("KEY_UPLOAD_TRANSFER_INTENTION", z)) != null) {
            putBoolean.apply();
        }
        int mode = getUploadMode(context);
        if (mode != 0) {
            // Intention off stops the queue, as setDownloadIntention resets the download queue.
            if (mode == 1) {
                UploadManager.INSTANCE.stop();
            }
        } else if (((Number) FileAccessDatabase.Companion.getInstance(context).runInTransaction(new SwitchedTask(2, new FileAccessDbQuery(context, 5)))).longValue() > 0) {
            if (z2) {
                UploadManager.INSTANCE.restartUpload(context, new QueuedUploadTask());
            }
            try {
                Intent intent = new Intent(context.getApplicationContext(), UploadService.class);
                context.getApplicationContext().startForegroundService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mode;
    }
}
