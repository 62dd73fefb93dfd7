package unnamed;

import android.content.Context;

/**
 * The file backup's failure notice (Global adds it to FileBackupManager's per-task listeners, as it
 * adds the upload and download queues' error notices): a task that failed for good posts its
 * error on the file backup notification (1016), which the next run's start clears (StorageMonitor).
 */
public final class FileSystemWatcher implements FileBackupTaskListener {
    public final Context context;

    public FileSystemWatcher(Context context) {
        this.context = context;
    }

    @Override
    public final void onEvent(FileBackupTaskBase event) {
        if (!(event instanceof FileBackupTaskHolder)) {
            return;
        }
        ApiError error = FileBackupManager.mapError(event);
        Context appContext = this.context.getApplicationContext();
        CacheClearer.postNotification(appContext, ErrorMessages.getErrorMessage(appContext, error.getErrorCode()));
    }
}
