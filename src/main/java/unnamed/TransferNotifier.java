package unnamed;

import android.content.Context;

/**
 * TransferIntentionManager's listener of the download queue's runs (Global registers it): a run
 * that starts while downloads may not run (their intention off, or Wi-Fi only without Wi-Fi) is
 * stopped at once, as DownloadListener kind 1 does for a task; a run that may go on clears the
 * "File transfers paused" notice (id 1018). The run's end is DownloadNotifier's and the
 * service's.
 */
public final class TransferNotifier implements ProgressListener {
    public final TransferIntentionManager manager;
    public final Context context;

    public TransferNotifier(TransferIntentionManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onStart() {
        if (TransferIntentionManager.getDownloadMode(context) != 0) {
            DownloadTaskManager.getInstance().reset();
        } else if (FileUtils.Companion.isNotificationActive(context, 1018)) {
            FileUtils.Companion.cancelNotification(context, 1018);
        }
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onError(int errorCode) {
    }
}
