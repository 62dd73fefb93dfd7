/*
 * Turns task queue events into notifications and messages. onEvent first passes run start, run end
 * and cancellation to onRunEvent, then applies the handling for its variant. For uploads, the
 * static flag UploadState.isUploading limits each run to its first error notice. For media backup,
 * the listener reads and updates ConfigSync's cached settings, running flag and target.
 */
package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.media.data.MediaBackupSettings;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import kotlin.NoWhenBranchMatchedException;

/**
 * Variant 0 drives the upload notification with id 1010 (UploadManager's observer); any other
 * variant drives media backup (BackupTaskManager's observer), using id 1014 and messages. The
 * queues tell a run's start as ChangeEvent (a reset of the queue), its end as StopEvent and a
 * task's failure as UploadFailedEvent (uploads) or ResultStatus (media backup).
 */
public final class TaskNotificationListener implements TaskObserver {
    public final int variant;
    public final Context context;
    /**
     * Source of message strings; context supplies titles, the application context and the context
     * that ConfigSync calls receive.
     */
    public final Context localizedContext;

    public TaskNotificationListener(Context context, Context context2, int i) {
        this.variant = i;
        this.context = context;
        this.localizedContext = context2;
    }

    /**
     * State changes are ignored; only onEvent reacts.
     */
    @Override
    public final void onStateChanged(TaskEvent event) {
    }

    @Override
    public final void onEvent(BackupEvent backupEvent) {
        // These run for both variants before the switch, so a StopEvent posts the completion
        // notice and, outside variant 0, also clears ConfigSync.running.
        if (backupEvent instanceof ChangeEvent || backupEvent instanceof StopEvent || backupEvent instanceof BackupCancelledEvent) {
            onRunEvent(backupEvent);
        }
        int i = this.variant;
        Context context = this.context;
        switch (i) {
            case 0:
                if (!(backupEvent instanceof ChangeEvent)) {
                    if (backupEvent instanceof UploadFailedEvent) {
                        Intrinsics.checkNotNull(context);
                        int errorCode = ((UploadFailedEvent) backupEvent).errorCode;
                        // The flag is set before the notice, so later failures in the same run
                        // stay silent until a ChangeEvent clears it; three failures give one
                        // notice showing the first error code.
                        if (!UploadState.isUploading) {
                            UploadState.isUploading = true;
                            String uploadErrorMessage = ErrorMessages.getUploadErrorMessage(context, errorCode);
                            Context applicationContext = context.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            String string = context.getString(R.string.task_title_upload);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            // The error notice reuses id 1010, replacing the upload notification,
                            // with the task_title_upload title and the extras TARGET_TASK and
                            // upload.
                            FileUtils.Companion.showNotification(applicationContext, 1010, string, uploadErrorMessage, "TARGET_TASK", "upload");
                            return;
                        }
                        return;
                    }
                    return;
                }
                // A new run re-arms the failure notice.
                UploadState.isUploading = false;
                return;
            default:
                // Settings come from the cache, or else from loading; if both are null the method
                // returns without reaching the enabled check below.
                if (backupEvent instanceof ChangeEvent) {
                    MediaBackupSettings mediaBackupSettings = ConfigSync.cachedSettings;
                    if (mediaBackupSettings == null && (mediaBackupSettings = ConfigSync.loadSettings(this.localizedContext)) == null) {
                        return;
                    }
                    Intrinsics.checkNotNull(context);
                    // An invalid target is reset and reported as error 9003.
                    if (!BackupHelper.isMediaBackupTargetValid(context, mediaBackupSettings)) {
                        ConfigSync.resetTarget(context);
                        ConfigSync.showError(context, 9003);
                    }
                } else if (backupEvent instanceof StopEvent) {
                    // A StopEvent only clears the running flag here; other event types match none
                    // of the three branches and go straight to the enabled check.
                    ConfigSync.running = false;
                } else if (backupEvent instanceof ResultStatus) {
                    int index = ((ResultStatus) backupEvent).getErrorCode();
                    // Error 5016 returns here and skips both the message and the enabled check;
                    // any other code is shown.
                    if (index != 5016) {
                        Intrinsics.checkNotNull(context);
                        ConfigSync.showError(context, index);
                    } else {
                        return;
                    }
                }
                // Every path that reaches here checks whether ConfigSync is enabled; when it is
                // not and the queue runs, the queue is stopped.
                Intrinsics.checkNotNull(context);
                if (!ConfigSync.isEnabled(context)) {
                    BackupTaskManager backupTaskManager = BackupTaskManager.INSTANCE;
                    if (backupTaskManager.isNetworkAvailable()) {
                        backupTaskManager.stop();
                    }
                }
                return;
        }
    }

    /**
     * Called only for ChangeEvent, StopEvent and BackupCancelledEvent. Variant 0 cancels or posts
     * notification 1010; other variants cancel notification 1014 or show a ConfigSync message.
     */
    private void onRunEvent(BackupEvent taskEvent) {
        int i = this.variant;
        Context context = this.context;
        Context context2 = this.localizedContext;
        switch (i) {
            case 0:
                // A run start removes a leftover upload notice if one is showing.
                if (taskEvent instanceof ChangeEvent) {
                    Intrinsics.checkNotNull(context);
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext == null) {
                        return;
                    }
                    if (FileUtils.Companion.isNotificationActive(applicationContext, 1010)) {
                        FileUtils.Companion.cancelNotification(applicationContext, 1010);
                    }
                } else if (taskEvent instanceof StopEvent) {
                    // Same failure count as the download path, but with 2 instead of 0 as
                    // FailureAction's first argument; a null context counts as zero.
                    long failedCount = context == null ? 0L : ((Number) FileAccessDatabase.LATEST_VERSION.getInstance(context).runInTransaction(new SwitchedTask(2, new FailureAction(2, context, "fail")))).longValue();
                    String string = failedCount > 0 ? context2.getString(R.string.task_msg_upload_complete_and_some_failed) : context2.getString(R.string.task_msg_upload_complete);
                    Intrinsics.checkNotNull(string);
                    Intrinsics.checkNotNull(context);
                    Context applicationContext2 = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    String string2 = context.getString(R.string.task_title_upload);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    FileUtils.Companion.showNotification(applicationContext2, 1010, string2, string, "TARGET_TASK", "upload");
                    return;
                } else {
                    return;
                }
                return;
            default:
                // If the application context is null, nothing is cancelled.
                if (taskEvent instanceof ChangeEvent) {
                    Intrinsics.checkNotNull(context);
                    Context applicationContext3 = context.getApplicationContext();
                    if (applicationContext3 == null) {
                        break;
                    } else {
                        if (FileUtils.Companion.isNotificationActive(applicationContext3, 1014)) {
                            FileUtils.Companion.cancelNotification(applicationContext3, 1014);
                        }
                    }
                } else if (taskEvent instanceof BackupCancelledEvent) {
                    Intrinsics.checkNotNull(context);
                    // Cancelling and finishing both go through ConfigSync.showMessage with
                    // localized text rather than through a notification id.
                    String string3 = context2.getString(R.string.backup_msg_stopped);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ConfigSync.showMessage(context, string3);
                    break;
                } else {
                    // onEvent passes no other types, so this throw is reached only if its filter
                    // and these branches fall out of step.
                    if (!(taskEvent instanceof StopEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Intrinsics.checkNotNull(context);
                    String string4 = context2.getString(R.string.backup_msg_backup_complete);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    ConfigSync.showMessage(context, string4);
                    break;
                }
                break;
        }
    }
}
