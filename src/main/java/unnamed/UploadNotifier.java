package unnamed;

import android.content.Context;

/**
 * TransferIntentionManager's listener of the upload queue (Global registers it), as
 * TransferNotifier is of the download queue: a run that starts while uploads may not run (their
 * intention off, or Wi-Fi only without Wi-Fi) is stopped at once; a run that may go on clears the
 * "File transfers paused" notice (id 1018).
 */
public final class UploadNotifier implements TaskObserver {
    public final TransferIntentionManager manager;
    public final Context context;

    public UploadNotifier(TransferIntentionManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onEvent(BackupEvent event) {
        if (!(event instanceof ChangeEvent)) {
            return;
        }
        if (TransferIntentionManager.getUploadMode(context) != 0) {
            UploadManager.INSTANCE.stop();
        } else if (FileUtils.Companion.isNotificationActive(context, 1018)) {
            FileUtils.Companion.cancelNotification(context, 1018);
        }
    }

    @Override
    public final void onStateChanged(TaskEvent event) {
    }
}
