/*
 * Dialog button handler that starts removing one transfer task from FileAccessTaskListActivity: it
 * shows a progress dialog with the removing message, then launches a TransferTaskCoroutine in the
 * view model's coroutine scope on Dispatchers.Default. The upload and download branches are
 * identical except for the entity type and the variant numbers given to DispatchWork and
 * TransferTaskCoroutine.
 */
package unnamed;

import android.content.DialogInterface;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class TaskRemoveDialogListener implements DialogInterface.OnClickListener {
    /** 0 removes an upload task, anything else a download task. */
    public final int variant;
    public final FileAccessTaskListActivity activity;
    public final int index;
    public final Object entity;

    /**
     * Note the argument order: variant is the last parameter, after the list index and the entity.
     */
    public TaskRemoveDialogListener(FileAccessTaskListActivity fileAccessTaskListActivity, int i, Object obj, int i2) {
        this.variant = i2;
        this.activity = fileAccessTaskListActivity;
        this.index = i;
        this.entity = obj;
    }

    /**
     * The pressed button and the dialog are ignored; entity must be an UploadTaskEntity for
     * variant 0 and a DownloadTaskEntity otherwise, or the cast throws ClassCastException.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FileAccessTaskListActivity activity = this.activity;
        switch (this.variant) {
            case 0: {
                UploadTaskEntity uploadTask = (UploadTaskEntity) this.entity;
                int dialogId = FileAccessTaskListActivity.NO_SELECTION_COUNT;
                // The progress dialog is shown before the launch and handed to DispatchWork, so it
                // is already on screen while the background work runs.
                LoadingDialog dialog = DialogUtils.showProgress(activity, activity.getString(R.string.task_dialog_message_removing));
                TransferTaskViewModel viewModel = activity.getViewModel();
                DispatchWork onRemoved = new DispatchWork(dialog, activity, uploadTask, 6);
                CoroutineScope scope = ViewModelScopes.viewModelScope(viewModel);
                // Dispatchers.Default keeps the work off the main thread, and the list index is
                // passed on to the coroutine together with the DispatchWork callback.
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineBuildersKt.launch(scope, dispatcher, null, new TransferTaskCoroutine(uploadTask, viewModel, this.index, onRemoved, null, 3), 2);
                return;
            }
            default: {
                DownloadTaskEntity downloadTask = (DownloadTaskEntity) this.entity;
                int dialogId = FileAccessTaskListActivity.NO_SELECTION_COUNT;
                LoadingDialog dialog = DialogUtils.showProgress(activity, activity.getString(R.string.task_dialog_message_removing));
                TransferTaskViewModel viewModel = activity.getViewModel();
                DispatchWork onRemoved = new DispatchWork(dialog, activity, downloadTask, 5);
                CoroutineScope scope = ViewModelScopes.viewModelScope(viewModel);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                CoroutineBuildersKt.launch(scope, dispatcher, null, new TransferTaskCoroutine(downloadTask, viewModel, this.index, onRemoved, null, 4), 2);
                return;
            }
        }
    }
}
