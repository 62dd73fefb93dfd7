package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.velveza.aidata.plus.R;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * The task tab's view model listening to the transfer queues, by kind: 2 the upload queue
 * (UploadManager's observer), 3 the download queue's task events (DownloadTaskManager's state
 * listener), 4 the download queue's run events (its callbacks). Each writes the card's values the
 * way TaskViewModel.startUpdates/loadUploadTask set them: the state (1 running, 2 idle, 5 error),
 * the status button's icon, the error code, the current row, its percent and the counts.
 */
public final class NetworkCallback implements TaskObserver, StateListener, ProgressListener {
    public final int kind;
    public final TaskViewModel viewModel;

    public NetworkCallback(int kind, TaskViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    // Upload queue (kind 2): a progress tick writes the row and its percent; any other event
    // (queue started or stopped, a row started, uploaded, failed or waiting) reloads the card.
    @Override
    public final void onEvent(BackupEvent event) {
        if (event instanceof ProgressEvent) {
            ((androidx.lifecycle.MutableLiveData) viewModel.uploadEntityState.getValue()).setValue((UploadTaskEntity) event.task);
            viewModel.getRetryButtonState().setValue(1);
            viewModel.getUploadRetryState().setValue(((ProgressEvent) event).progress);
            return;
        }
        // The queue tells its end before its job completes (isNetworkAvailable would still read it
        // running): the card reloads once the job has completed, on the main thread.
        Job queue = UploadManager.INSTANCE.getConnectivityChecker();
        if (event instanceof StopEvent && queue != null && queue.isActive()) {
            queue.invokeOnCompletion(cause -> {
                new Handler(Looper.getMainLooper()).post(viewModel::loadUploadTask);
                return Unit.INSTANCE;
            });
            return;
        }
        viewModel.loadUploadTask();
    }

    @Override
    public final void onStateChanged(TaskEvent event) {
        viewModel.loadUploadTask();
    }

    // Download queue, task events (kind 3).
    @Override
    public final void onTaskProgress(int errorCode, DownloadTaskEntity entity) {
        // A task failed: the failed count changed.
        viewModel.refreshTaskState();
    }

    @Override
    public final void onTaskWaiting(int errorCode) {
        // The queue waits on an error: reconnecting shows the rework icon, a stopped queue the
        // start icon.
        viewModel.getPauseButtonState().setValue(5);
        viewModel.getStopButtonState().setValue(errorCode);
        viewModel.getResumeButtonState().setValue(DownloadTaskManager.getInstance().getReconnecting() ? R.drawable.ic_task_rework : R.drawable.ic_task_start);
    }

    @Override
    public final void onTaskStarted(DownloadTaskEntity entity) {
        ((androidx.lifecycle.MutableLiveData) viewModel.downloadTaskState.getValue()).setValue(entity);
    }

    @Override
    public final void onTaskFinished(DownloadTaskEntity entity) {
        // The row changed: its saved length (progress) or its end (success/fail).
        ((androidx.lifecycle.MutableLiveData) viewModel.downloadTaskState.getValue()).setValue(entity);
        long length = Long.parseLong(entity.downloadLength);
        long size = Long.parseLong(entity.fileSize);
        viewModel.getProgressState().setValue((int) (length > 0 && size > 0 ? (length * 100) / size : 0L));
        if (!"wait".equals(entity.status)) {
            viewModel.refreshTaskState();
        }
    }

    // Download queue, run events (kind 4).
    @Override
    public final void onStart() {
        viewModel.getPauseButtonState().setValue(1);
        viewModel.getStopButtonState().setValue(null);
        viewModel.getResumeButtonState().setValue(R.drawable.ic_task_pause);
    }

    @Override
    public final void onError(int errorCode) {
        viewModel.getPauseButtonState().setValue(5);
        viewModel.getStopButtonState().setValue(errorCode);
        viewModel.getResumeButtonState().setValue(R.drawable.ic_task_start);
    }

    // The queue ran empty (retry), gave up (finish) or was reset (resume): it is idle.
    @Override
    public final void onRetry() {
        stopped();
    }

    @Override
    public final void onFinish() {
        stopped();
    }

    @Override
    public final void onResume() {
        stopped();
    }

    private void stopped() {
        viewModel.getPauseButtonState().setValue(2);
        viewModel.getResumeButtonState().setValue(R.drawable.ic_task_start);
        viewModel.refreshTaskState();
    }
}
