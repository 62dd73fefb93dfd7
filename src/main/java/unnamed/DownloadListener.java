/*
 * Each callback switches on kind: kinds 0 and 1 return inside the switch and use target as a
 * Context, and any other kind falls through to code that casts target to a TransferTaskViewModel.
 * Kind 0 keeps state across calls in the static DownloadErrorNotificationState.enabled flag.
 * onTaskProgress sets it when it shows a notification and onTaskFinished clears it, so
 * notifications go show, finish, show.
 */
package unnamed;

import android.content.Context;

import com.velveza.aidata.plus.R;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

/**
 * The download queue's state listeners that Global registers, by kind: 0 the download error
 * notification (id 1012, one at a time), 1 TransferIntentionManager's (a task that starts or waits
 * while downloads may not run, their intention off or Wi-Fi only without Wi-Fi, stops the queue).
 * 2 the transfer task list's (TransferTaskViewModel): a task that failed or changed goes to the list
 * as a changed row, and while it lists waiting tasks the queue's code reaches the first row.
 */
public final class DownloadListener implements StateListener {
    public final int kind;

    /**
     * A Context for kinds 0 and 1, a TransferTaskViewModel for any other kind; the wrong type
     * fails with ClassCastException at the cast.
     */
    public final Object target;

    public DownloadListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds kind 1 with the context as target.
     */
    public DownloadListener(TransferIntentionManager manager, Context context) {
        this.target = context;
        this.kind = 1;
    }

    @Override
    public final void onTaskProgress(final int taskId, final DownloadTaskEntity result) {
        switch (kind) {
            case 0: {
                final Context sender = (Context) target;

                // Only one download error notification at a time
                if (!DownloadErrorNotificationState.enabled) {
                    // Set before the notification is built, so a later error call before
                    // onTaskFinished shows nothing.
                    DownloadErrorNotificationState.enabled = true;
                    // The int callback argument is used as the error code that picks the message
                    // text.
                    final String message = ErrorMessages.getDownloadErrorMessage(sender, taskId);

                    final Context appContext = sender.getApplicationContext();
                    final String title = sender.getString(R.string.task_title_download);
                    FileUtils.Companion.showNotification(appContext, 1012, title, message, "TARGET_TASK", "download");
                }

                return;
            }
            case 1: {
                return;
            }
        }
        // Other kinds ignore a callback that has no task entity.
        if (result == null) {
            return;
        }
        TransferTaskViewModel viewModel = (TransferTaskViewModel) target;
        // Stores the int as text in the entity before posting, so the entity sent to
        // downloadFailure carries it; for example 5 becomes "5".
        result.errorCode = String.valueOf(taskId);


        viewModel.downloadFailure.setValue(result);
    }

    @Override
    public final void onTaskWaiting(final int taskId) {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                final Context appContext = (Context) target;

                final int mode = TransferIntentionManager.getDownloadMode(appContext);
                // Modes 1 and 2 reset the DownloadTaskManager singleton; any other mode leaves it
                // alone.
                if (mode == 1 || mode == 2) {
                    DownloadTaskManager.getInstance().reset();
                }

                return;
            }
        }
        final TransferTaskViewModel viewModel = (TransferTaskViewModel) target;
        // Posts only while the list status is "wait"; getTaskStatus must not return null, since
        // equals is called on its result.
        if (!viewModel.getTaskStatus().equals("wait")) {
            return;
        }

        viewModel.downloadSuccess.setValue(taskId);
    }

    @Override
    public final void onTaskStarted(final DownloadTaskEntity downloadTaskEntity) {
        switch (kind) {
            case 0: {
                return;
            }
            case 1: {
                final Context appContext = (Context) target;

                final int mode = TransferIntentionManager.getDownloadMode(appContext);
                if (mode == 1 || mode == 2) {
                    DownloadTaskManager.getInstance().reset();
                }

                // Also removes notification 1022 when a task starts, if it is still showing.
                if (FileUtils.Companion.isNotificationActive(appContext, 1022)) {
                    FileUtils.Companion.cancelNotification(appContext, 1022);
                }

                return;
            }
        }
        final TransferTaskViewModel viewModel = (TransferTaskViewModel) target;
        if (!viewModel.getTaskStatus().equals("wait")) {
            return;
        }

        // Posts 0 rather than a task id, unlike onTaskWaiting.
        viewModel.downloadSuccess.setValue(0);
    }

    private final void notifyProgress(int id) {
    }

    private final void notifyStatus(int id, DownloadTaskEntity downloadTaskEntity) {
    }

    private final void notifyCompleted(DownloadTaskEntity downloadTaskEntity){
    }

    private final void notifyFailed(DownloadTaskEntity downloadTaskEntity){
    }

    @Override
    public final void onTaskFinished(final DownloadTaskEntity result) {
        switch (kind) {
            case 0: {
                // Clearing the flag lets the next error call in onTaskProgress show a new
                // notification.
                DownloadErrorNotificationState.enabled = false;
                return;
            }
            case 1: {
                return;
            }
        }
        if (result == null) {
            return;
        }
        final TransferTaskViewModel viewModel = (TransferTaskViewModel) target;
        // Unlike onTaskProgress, the entity is posted without changing errorCode.
        viewModel.downloadFailure.setValue(result);
    }
}
