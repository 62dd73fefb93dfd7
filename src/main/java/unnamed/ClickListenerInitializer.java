package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.aidata.plus.task.TaskMonitorListActivity;
import kotlin.jvm.functions.Function0;

/**
 * The click listener of one card on the task tab, built lazily by TaskFragment (kind 0 the NAS
 * task monitor card, 1 the download card, 2 the upload card). The ongoing, completed and failed
 * rows open the card's list; the download and upload status buttons pause or resume all their
 * transfers, where resuming while transfers are Wi-Fi only and there is no Wi-Fi leaves them
 * paused (the view model then shows that reason).
 */
public final class ClickListenerInitializer implements Function0, View.OnClickListener {
    public final TaskFragment fragment;
    public final int kind;

    public ClickListenerInitializer(TaskFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.fragment.getContext();
        if (view == null || context == null) {
            return;
        }
        int id = view.getId();
        TaskViewModel viewModel = (TaskViewModel) this.fragment.taskViewModelLazy.getValue();
        switch (this.kind) {
            case 0: {
                if (id == R.id.status_button) {
                    // Asks the NAS for its task list again.
                    TaskViewModel.setScreenVisible(true);
                    return;
                }
                // 0 completed, 1 ongoing, 2 failed: the statuses TaskMonitorListActivity lists.
                int status = id == R.id.ongoing_layout ? 1 : id == R.id.failed_layout ? 2 : 0;
                Intent intent = new Intent(context, TaskMonitorListActivity.class);
                intent.putExtra("BUNDLE_KEY_TASK_STATUS", status);
                this.fragment.startActivity(intent);
                return;
            }
            case 1: {
                if (id == R.id.status_button) {
                    // A running queue is paused; a stopped one is resumed.
                    viewModel.updateNetworkState(!DownloadTaskManager.getInstance().running);
                    return;
                }
                openList(context, "TASK_ACCESS_STATUS_DOWNLOAD", id == R.id.downloading_layout ? "wait" : id == R.id.failed_layout ? "fail" : "success");
                return;
            }
            default: {
                if (id == R.id.status_button) {
                    // Bit 1 switches the upload intention on (resume), bit 2 clear also submits
                    // the upload task before its service starts.
                    TaskViewModel.updateTaskStates(viewModel, UploadManager.INSTANCE.isNetworkAvailable() ? 0 : 1);
                    return;
                }
                openList(context, "TASK_ACCESS_STATUS_UPLOAD", id == R.id.uploading_layout ? "wait" : id == R.id.failed_layout ? "fail" : "success");
                return;
            }
        }
    }

    /**
     * Opens the transfer list of the card with the tasks of one status: "wait" for the ongoing
     * row, "success" for the completed row, "fail" for the failed row.
     */
    private void openList(Context context, String accessType, String status) {
        Intent intent = new Intent(context, FileAccessTaskListActivity.class);
        intent.putExtra("BUNDLE_KEY_ACCESS_TYPE", accessType);
        intent.putExtra("BUNDLE_KEY_TASK_STATUS", status);
        this.fragment.startActivity(intent);
    }
}
