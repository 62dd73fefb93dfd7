package unnamed;

import android.content.DialogInterface;

/**
 * Cancel in the share-folder task progress dialog (kind 0 extract, 1 the other tasks): stops
 * following the task and asks the NAS to cancel it with the action's cancel act (logAction, as
 * ConfirmClickListener does).
 */
public final class ProgressCancelHandler implements DialogInterface.OnClickListener {
    public final ShareFolderBaseFragment fragment;
    public final String tag;
    public final long taskId;
    public final int kind;

    public ProgressCancelHandler(ShareFolderBaseFragment fragment, String tag, long taskId, int kind) {
        this.fragment = fragment;
        this.tag = tag;
        this.taskId = taskId;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FileBinding job = fragment.transferJob;
        if (job != null && job.isActive()) {
            job.cancel(null);
        }
        fragment.viewModel.logAction(tag, taskId);
    }
}
