package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlinx.coroutines.Dispatchers;

/**
 * The transfer task list (FileAccessTaskListActivity): the rows of one type (accessType:
 * TASK_ACCESS_STATUS_UPLOAD or TASK_ACCESS_STATUS_DOWNLOAD) and one status (taskStatus: "wait",
 * "success" or "fail") from table_upload/table_download. uploadTasks/downloadTasks hold the list,
 * uploadSuccess/downloadSuccess the percent of the row being sent, uploadFailure/downloadFailure a
 * row that changed in the queue; selectedUploadTasks/selectedDownloadTasks buffer changed rows until
 * the screen merges them. The queues are heard through uploadObserver and downloadListener while the
 * screen is shown.
 */
public final class TransferTaskViewModel extends AndroidViewModel {
    public String accessType = "TASK_ACCESS_STATUS_UPLOAD";
    public String taskStatus = "success";
    public final MutableLiveData uploadTasks = new MutableLiveData();
    public final MutableLiveData uploadSuccess = new MutableLiveData();
    public final MutableLiveData uploadFailure = new MutableLiveData();
    public final MutableLiveData downloadTasks = new MutableLiveData();
    public final MutableLiveData downloadSuccess = new MutableLiveData();
    public final MutableLiveData downloadFailure = new MutableLiveData();
    public final Lazy selectedUploadTasks = Lazies.lazy(ArrayList::new);
    public final Lazy selectedDownloadTasks = Lazies.lazy(ArrayList::new);
    public final DownloadListener downloadListener = new DownloadListener(2, this);
    public final TaskObserver uploadObserver = new TaskObserver() {
        // A progress tick gives the percent of the row being sent; a row taken up, uploaded,
        // failed or waiting again is handed on as a changed row.
        @Override
        public void onEvent(BackupEvent event) {
            if (event instanceof ProgressEvent) {
                if (taskStatus.equals("wait")) {
                    uploadSuccess.setValue(((ProgressEvent) event).progress);
                }
            } else if (event.task instanceof UploadTaskEntity) {
                uploadFailure.setValue(event.task);
            }
        }

        @Override
        public void onStateChanged(TaskEvent event) {
        }
    };

    public TransferTaskViewModel(Application application) {
        super(application);
    }

    public final String getAccessType() {
        return accessType;
    }

    public final String getTaskStatus() {
        return taskStatus;
    }

    /** Reads the rows of the list's type and status again (oldest first). */
    public final void reload() {
        CoroutineBuildersKt.launch(ViewModelScopes.viewModelScope(this), Dispatchers.getIO(), null, (scope, continuation) -> {
            FileAccessDatabase database = FileAccessDatabase.getInstance(getApplication());
            if (accessType.equals("TASK_ACCESS_STATUS_UPLOAD")) {
                uploadTasks.postValue(SqliteConnection.performBlocking(database.uploadDao().database, true, false, new TransferTaskQuery(taskStatus, 19)));
            } else {
                downloadTasks.postValue(SqliteConnection.performBlocking(database.downloadDao().database, true, false, new TransferTaskQuery(taskStatus, 14)));
            }
            return kotlin.Unit.INSTANCE;
        }, 2);
    }

    /** Removes every row of the list (FetchTask 6); the callback runs on the main thread. */
    public final void removeAll(StatusChangedCallback callback) {
        CoroutineBuildersKt.launch(ViewModelScopes.viewModelScope(this), Dispatchers.getIO(), null, new FetchTask(this, callback, null, 6), 2);
    }

    /** Queues every failed row of the list's type again (FetchTask 7). */
    public final void retryAll(TransferRestartCallback callback) {
        CoroutineBuildersKt.launch(ViewModelScopes.viewModelScope(this), Dispatchers.getIO(), null, new FetchTask(this, callback, null, 7), 2);
    }

    /**
     * Queues one failed row again: it waits with no error code and the queue's service starts; the
     * callback (on the main thread) takes the row off the failed list.
     */
    public final void retryTask(Object entity, Function0 callback) {
        CoroutineBuildersKt.launch(ViewModelScopes.viewModelScope(this), Dispatchers.getIO(), null, (scope, continuation) -> {
            Application application = getApplication();
            FileAccessDatabase database = FileAccessDatabase.getInstance(application);
            if (entity instanceof UploadTaskEntity) {
                UploadTaskEntity upload = (UploadTaskEntity) entity;
                upload.status = "wait";
                upload.errorCode = null;
                database.runInTransaction(new TaskNotifier(5, application, upload));
                TransferIntentionManager.setUploadIntention(application, true, false);
            } else {
                DownloadTaskEntity download = (DownloadTaskEntity) entity;
                download.status = "wait";
                download.errorCode = null;
                database.runInTransaction(new SwitchedTask(2, new DownloadTaskCountCallable(application, download, 0)));
                TransferIntentionManager.setDownloadIntention(application, true);
            }
            new android.os.Handler(android.os.Looper.getMainLooper()).post(callback::invoke);
            return kotlin.Unit.INSTANCE;
        }, 2);
    }
}
