/*
 * Keeps the transfer screen's LiveData in step with the upload and download managers. startUpdates
 * registers this model with UploadManager, DownloadTaskManager and TaskListManager, and reads the
 * latest upload and download rows from FileAccessDatabase. It then sets the button, icon, error
 * and percent holders from the managers' flags and launches background stats loading; stopUpdates
 * removes the same registrations. updateTaskStates and updateNetworkState record a new upload or
 * download intention and set the mode-2 values the load paths also use. setScreenVisible starts or
 * stops a shared background probe and, when stopping, calls cancel on every registered task.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.aidata.plus.R;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Exposes transfer task state as lazily created holders, and each *View field reads the same lazy
 * holder its getter uses. What each holds (the tab's TaskStatusObserver kind): download card:
 * pause the state (7), resume the status icon (8), start the error code (9), downloadTask the row
 * (10), downloadStart/downloadLength/downloadRetry the ongoing/completed/failed counts (11-13),
 * progress the percent (14); upload card: retry the state (15), uploadProgressText the icon (16),
 * progressText the error code (17), uploadEntity the row (18), uploadTask/uploadLength/uploadStatus
 * the counts (19-21), uploadRetry the percent (0); NAS task monitor card: stateListener its first
 * running task (2), downloadStatus/downloadProgress/uploadProgress the running/finished/failed
 * counts (3-5).
 */
public final class TaskViewModel extends AndroidViewModel implements Cancellable2 {
    /**
     * Every holder is created during construction, because the View fields below call getValue on
     * these Lazy fields in declaration order. A View field placed above its Lazy field would find
     * it still null and throw.
     */
    public final Lazy downloadLengthState = Lazies.of(new ViewStateFactory(12));
    public final Lazy downloadProgressState = Lazies.of(new ViewStateFactory(14));
    public final Lazy downloadStatusState = Lazies.of(new ViewStateFactory(15));
    public final Lazy uploadStatusState = Lazies.of(new ViewStateFactory(16));
    public final Lazy pauseState = Lazies.of(new ViewStateFactory(17));
    public final Lazy downloadTaskState = Lazies.of(new ViewStateFactory(18));
    public final Lazy progressState = Lazies.of(new ViewStateFactory(19));
    public final Lazy uploadTaskState = Lazies.of(new ViewStateFactory(20));
    public final Lazy uploadLengthState = Lazies.of(new ViewStateFactory(22));
    public final Lazy uploadProgressState = Lazies.of(new ViewStateFactory(23));
    public final Lazy startState = Lazies.of(new ViewStateFactory(21));
    public final Lazy resumeState = Lazies.of(new ViewStateFactory(24));
    public final Lazy retryState = Lazies.of(new ViewStateFactory(25));
    public final Lazy uploadEntityState = Lazies.of(new ViewStateFactory(26));
    public final Lazy uploadRetryState = Lazies.of(new ViewStateFactory(27));
    public final Lazy downloadRetryState = Lazies.of(new ViewStateFactory(28));
    public final Lazy downloadStartState = Lazies.of(new ViewStateFactory(29));
    public final Lazy stateListener = Lazies.of(new ViewStateFactory(0));
    public final Lazy progressTextState = Lazies.of(new ViewStateFactory(1));
    public final Lazy uploadProgressTextState = Lazies.of(new ViewStateFactory(13));
    public final MutableLiveData downloadLengthView = (MutableLiveData) downloadLengthState.getValue();
    public final MutableLiveData downloadProgressView = (MutableLiveData) downloadProgressState.getValue();
    public final MutableLiveData downloadStatusView = (MutableLiveData) downloadStatusState.getValue();
    public final MutableLiveData uploadStatusView = (MutableLiveData) uploadStatusState.getValue();
    public final MutableLiveData pauseView = getPauseButtonState();
    public final MutableLiveData downloadTaskView = (MutableLiveData) downloadTaskState.getValue();
    public final MutableLiveData progressView = getProgressState();
    public final MutableLiveData uploadTaskView = (MutableLiveData) uploadTaskState.getValue();
    public final MutableLiveData uploadLengthView = (MutableLiveData) uploadLengthState.getValue();
    public final MutableLiveData uploadProgressView = (MutableLiveData) uploadProgressState.getValue();
    public final MutableLiveData startView = getStopButtonState();
    public final MutableLiveData resumeView = getResumeButtonState();
    public final MutableLiveData retryView = getRetryButtonState();
    public final MutableLiveData uploadEntityView = (MutableLiveData) uploadEntityState.getValue();
    public final MutableLiveData uploadRetryView = getUploadRetryState();
    public final MutableLiveData downloadRetryView = (MutableLiveData) downloadRetryState.getValue();
    public final MutableLiveData downloadStartView = (MutableLiveData) downloadStartState.getValue();
    public final MutableLiveData stateListenerView = (MutableLiveData) stateListener.getValue();
    public final MutableLiveData progressTextView = getProgressTextState();
    public final MutableLiveData uploadProgressTextView = getUploadProgressTextState();
    /**
     * Registered with UploadManager in startUpdates and removed in stopUpdates, and both calls
     * must get this same instance.
     */
    public final NetworkCallback networkListener = new NetworkCallback(2, this);
    /**
     * Given to DownloadTaskManager as its state listener; because it is Lazy, startUpdates and
     * stopUpdates get the same object.
     */
    public final Lazy transferListener = Lazies.of(new SwitchedTask(27, this));
    public final Lazy taskListener;

    public TaskViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // Assigned here instead of at its declaration because SingleInstanceTask needs the
        // application argument, which field initializers cannot see.
        this.taskListener = Lazies.of(new SingleInstanceTask(2, this, application));
    }

    /**
     * Static helper that takes the model explicitly. Bit 0 of flags becomes the first argument and
     * a clear bit 1 becomes the second: flags 1 gives (true, true), 2 gives (false, false), and 3
     * gives (true, false).
     */
    public static void updateTaskStates(TaskViewModel instance, int flags) {
        boolean firstFlagSet = (flags & 1) != 0;
        boolean secondFlagUnset = (flags & 2) == 0;

        Application application = instance.getApplication();
        Context context = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

        // A result of 2 resets the upload percent to 0 and sets the same error code 9370, state 6
        // and start icon that loadUploadTask sets in its mode-2 branch. Any other result only
        // clears the error code.
        if (TransferIntentionManager.setUploadIntention(context, firstFlagSet, secondFlagUnset) == 2) {
            instance.getUploadRetryState().setValue(0);
            Integer errorCode = 9370;
            instance.getProgressTextState().setValue(errorCode);
            instance.getRetryButtonState().setValue(6);
            instance.getUploadProgressTextState().setValue(R.drawable.ic_task_start);
        } else {
            instance.getProgressTextState().setValue(null);
        }
    }

    public final void updateNetworkState(boolean running) {
        Application application = getApplication();
        Context context = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");

        // The download counterpart: 2 sets the values used by the mode-2 branch of
        // startUpdates, anything else only clears the stop-state value.
        if (TransferIntentionManager.setDownloadIntention(context, running) == 2) {
            getStopButtonState().setValue(9370);
            getPauseButtonState().setValue(6);
            getResumeButtonState().setValue(R.drawable.ic_task_start);
        } else {
            getStopButtonState().setValue(null);
        }
    }

    public final void startUpdates() {
        // Registration comes before the state reads below, so changes after this point reach the
        // listeners.
        UploadManager.INSTANCE.addObserver(this.networkListener);

        DownloadTaskManager downloadTaskManager = DownloadTaskManager.getInstance();
        downloadTaskManager.addStateListener((StateListener) this.transferListener.getValue());

        downloadTaskManager.addCallback((ProgressListener) this.taskListener.getValue());
        TaskListManager taskListManager = TaskListManager.INSTANCE;
        taskListManager.getClass();
        // Keeps the task list free of duplicates when startUpdates runs more than once.
        if (!TaskListManager.getTasks().contains(this)) {
            TaskListManager.getTasks().add(this);
        }

        // Fills the upload holders first; loadUploadTask ends by launching its own background
        // stats load.
        loadUploadTask();
        Application context = getApplication();
        FileAccessDatabase fileAccessDatabase = FileAccessDatabase.LATEST_VERSION.getInstance(context);
        DownloadStatusQuery callback = new DownloadStatusQuery(1, context, "wait");
        // The query runs inside a database transaction and yields the row or null. With null, the
        // download row and percent holders keep their previous values.
        DownloadTaskEntity downloadTask = (DownloadTaskEntity) fileAccessDatabase.runInTransaction(new SwitchedTask(2, callback));
        if (downloadTask != null) {
            ((MutableLiveData) this.downloadTaskState.getValue()).setValue(downloadTask);
            String downloadLength = downloadTask.downloadLength;
            Intrinsics.checkNotNullExpressionValue(downloadLength, "getDownloadLength(...)");
            // Long.parseLong throws NumberFormatException for a length or size that is not a
            // decimal number, which stops startUpdates here.
            long dl = Long.parseLong(downloadLength);
            String fileSize = downloadTask.fileSize;
            Intrinsics.checkNotNullExpressionValue(fileSize, "getFileSize(...)");
            long size = Long.parseLong(fileSize);
            // Integer division truncates: 512 of 2048 bytes gives 25. A length or size of 0 or
            // less shows 0.
            long percent = dl > 0 && size > 0 ? (dl * 100) / size : 0L;
            // The percent is not clamped: 3000 of 2000 bytes shows 150.
            getProgressState().setValue((int) percent);
        }

        // Reconnecting takes precedence over running, and running over the idle branch. The idle
        // branch treats -1 from getLastErrorCode as no error.
        if (DownloadTaskManager.getInstance().getReconnecting()) {
            getResumeButtonState().setValue(R.drawable.ic_task_rework);
            getPauseButtonState().setValue(5);
            getStopButtonState().setValue(DownloadTaskManager.getInstance().getLastErrorCode());
        } else if (DownloadTaskManager.getInstance().running) {
            getPauseButtonState().setValue(1);
            getResumeButtonState().setValue(R.drawable.ic_task_pause);
        } else {
            if (DownloadTaskManager.getInstance().getLastErrorCode() != -1) {
                getPauseButtonState().setValue(5);
                getStopButtonState().setValue(DownloadTaskManager.getInstance().getLastErrorCode());
            } else {
                getPauseButtonState().setValue(2);
            }
            // Mode 2 overrides the error branch above. For example, with last error 7 and mode 2,
            // the pause holder ends at 6 and the stop holder at 9370, not 7.
            if (TransferIntentionManager.getDownloadMode(getApplication()) == 2) {
                getStopButtonState().setValue(9370);
                getPauseButtonState().setValue(6);
            }
            getResumeButtonState().setValue(R.drawable.ic_task_start);
        }
        // Launched last, after the holders are set, on the IO dispatcher in this model's scope.
        refreshTaskState();
    }

    /**
     * Undoes startUpdates; each removal is skipped when the list is null or empty.
     */
    public final void stopUpdates() {
        UploadManager.INSTANCE.removeObserver(this.networkListener);

        DownloadTaskManager downloadTaskManager = DownloadTaskManager.getInstance();
        StateListener listener = (StateListener) this.transferListener.getValue();
        Intrinsics.checkNotNullParameter(listener, "listener");
        ArrayList arrayList = downloadTaskManager.stateListeners;
        if (arrayList != null && arrayList.size() != 0) {
            ArrayList arrayList2 = downloadTaskManager.stateListeners;
            if (arrayList2 != null) {
                arrayList2.remove(listener);
            }
        }

        DownloadTaskManager downloadTaskManager2 = DownloadTaskManager.getInstance();
        ProgressListener taskListener = (ProgressListener) this.taskListener.getValue();
        Intrinsics.checkNotNullParameter(taskListener, "listener");
        ArrayList arrayList3 = downloadTaskManager2.callbacks;
        if (arrayList3 != null && arrayList3.size() != 0) {
            ArrayList arrayList4 = downloadTaskManager2.callbacks;
            if (arrayList4 != null) {
                arrayList4.remove(taskListener);
            }
        }

        TaskListManager taskListManager = TaskListManager.INSTANCE;
        taskListManager.getClass();
        // This is the same list startUpdates added to, so after this call setScreenVisible(false)
        // no longer calls cancel on this model.
        TaskListManager.getTasks().remove(this);
    }

    /**
     * true launches TaskProbe on a new IO scope and stores its job in TaskListManager.listener.
     * false cancels the stored job, sets isRunning, then calls cancel on each task in the list.
     */
    public static void setScreenVisible(boolean running) {
        if (running) {
            TaskListManager.INSTANCE.getClass();
            DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
            TaskListManager.listener = CoroutineBuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new TaskProbe(2, null, 4), 3);
            return;
        }
        TaskListManager.INSTANCE.getClass();
        CoroutineJob listener = TaskListManager.listener;
        if (listener != null) {
            listener.cancel(null);
        }
        // Set before the loop, so isRunning is already true while each task's cancel runs.
        TaskListManager.isRunning = true;
        Iterator iterator = TaskListManager.getTasks().iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            Cancellable2 task = (Cancellable2) next;
            task.cancel();
        }
    }

    /**
     * refreshTaskState, loadUploadStatus and cancel each launch TransferStatsLoader on the IO
     * dispatcher in this model's scope. They differ only in its third argument: 0 here, 1 and 2 in
     * the others.
     */
    public final void refreshTaskState() {
        ViewModelScope viewModelScope = ViewModelScopes.viewModelScope(this);
        DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(viewModelScope, Dispatchers.getIO(), null, new TransferStatsLoader(this, null, 0), 2);
    }

    /**
     * Reads the latest upload row, then sets the upload icon, state and error holders from
     * UploadManager's waiting and network flags, and ends with loadUploadStatus.
     */
    public final void loadUploadTask() {
        Integer zero = 0;
        Application context = getApplication();
        FileAccessDatabase fileAccessDatabase = FileAccessDatabase.LATEST_VERSION.getInstance(context);
        FileAccessDbQuery callback = new FileAccessDbQuery(context, 4);
        UploadTaskEntity uploadTask = (UploadTaskEntity) fileAccessDatabase.runInTransaction(new SwitchedTask(2, callback));
        // A found row also resets the upload percent to 0; without one, both holders keep their
        // values.
        if (uploadTask != null) {
            ((MutableLiveData) this.uploadEntityState.getValue()).setValue(uploadTask);
            getUploadRetryState().setValue(zero);
        }
        UploadManager uploadManager = UploadManager.INSTANCE;
        if (uploadManager.isWaiting()) {
            getUploadProgressTextState().setValue(R.drawable.ic_task_rework);
            getRetryButtonState().setValue(5);
            MutableLiveData progressText = getProgressTextState();
            String errorCode = uploadTask != null ? uploadTask.errorCode : null;
            Integer errorCode2;
            // While waiting, no row or no error code gives 9200, a digit string gives its value,
            // and an empty or non-digit code gives 0. For example, "42" gives 42 and "E1" gives 0.
            if (errorCode != null) {
                errorCode2 = errorCode.length() != 0 && TextUtils.isDigitsOnly(errorCode) ? Integer.parseInt(errorCode) : 0;
            } else {
                errorCode2 = 9200;
            }
            progressText.setValue(errorCode2);
        } else if (uploadManager.isNetworkAvailable()) {
            getRetryButtonState().setValue(zero);
            getUploadProgressTextState().setValue(R.drawable.ic_task_stop);
        } else {
            getUploadProgressTextState().setValue(R.drawable.ic_task_start);
                // Mode 2 sets 9370 and state 6 whatever the row's error code is.
                if (TransferIntentionManager.getUploadMode(getApplication()) == 2) {
                getProgressTextState().setValue(9370);
                getRetryButtonState().setValue(6);
            } else {
                getRetryButtonState().setValue(2);
                String errorCode3 = uploadTask != null ? uploadTask.errorCode : null;
                if (errorCode3 != null) {
                    // Unlike the waiting branch, an empty or non-digit code here gives 9200, and a
                    // missing code clears the value. isDigitsOnly sets no length limit, so a digit
                    // string above 2147483647 makes parseInt throw.
                    int errorCode4 = errorCode3.length() != 0 && TextUtils.isDigitsOnly(errorCode3) ? Integer.parseInt(errorCode3) : 9200;
                    getProgressTextState().setValue(errorCode4);
                } else {
                    getProgressTextState().setValue(null);
                }
            }
        }
        loadUploadStatus();
    }

    /**
     * Launched with argument 1; see refreshTaskState.
     */
    public final void loadUploadStatus() {
        ViewModelScope viewModelScope = ViewModelScopes.viewModelScope(this);
        DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(viewModelScope, Dispatchers.getIO(), null, new TransferStatsLoader(this, null, 1), 2);
    }

    /**
     * Called by setScreenVisible(false) for each registered task; here it launches the stats
     * loader with argument 2.
     */
    @Override
    public final void cancel() {
        ViewModelScope viewModelScope = ViewModelScopes.viewModelScope(this);
        DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(viewModelScope, Dispatchers.getIO(), null, new TransferStatsLoader(this, null, 2), 2);
    }

    public final MutableLiveData getPauseButtonState() {
        return (MutableLiveData) this.pauseState.getValue();
    }

    /**
     * Reads startState, which holds the download error code (9370 for mode 2, or null when
     * cleared).
     */
    public final MutableLiveData getStopButtonState() {
        return (MutableLiveData) this.startState.getValue();
    }

    public final MutableLiveData getProgressState() {
        return (MutableLiveData) this.progressState.getValue();
    }

    /**
     * Holds drawable ids for the start, pause or rework icon.
     */
    public final MutableLiveData getResumeButtonState() {
        return (MutableLiveData) this.resumeState.getValue();
    }

    /**
     * Holds the upload state number, which is 0, 2, 5 or 6 in the code shown.
     */
    public final MutableLiveData getRetryButtonState() {
        return (MutableLiveData) this.retryState.getValue();
    }

    public final MutableLiveData getProgressTextState() {
        return (MutableLiveData) this.progressTextState.getValue();
    }

    public final MutableLiveData getUploadRetryState() {
        return (MutableLiveData) this.uploadRetryState.getValue();
    }

    /**
     * Holds the upload icon's drawable id.
     */
    public final MutableLiveData getUploadProgressTextState() {
        return (MutableLiveData) this.uploadProgressTextState.getValue();
    }
}
