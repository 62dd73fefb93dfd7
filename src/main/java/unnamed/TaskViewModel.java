package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.velveza.aidata.plus.R;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Exposes transfer task state as lazily created holders, and each *View field reads the same lazy
 * holder its getter uses.
 */
public final class TaskViewModel extends ViewModelBase implements Cancellable2 {
    public final fo5 downloadLengthState = Lazies.of(new ViewStateFactory(12));
    public final fo5 downloadProgressState = Lazies.of(new ViewStateFactory(14));
    public final fo5 downloadStatusState = Lazies.of(new ViewStateFactory(15));
    public final fo5 uploadStatusState = Lazies.of(new ViewStateFactory(16));
    public final fo5 pauseState = Lazies.of(new ViewStateFactory(17));
    public final fo5 downloadTaskState = Lazies.of(new ViewStateFactory(18));
    public final fo5 progressState = Lazies.of(new ViewStateFactory(19));
    public final fo5 uploadTaskState = Lazies.of(new ViewStateFactory(20));
    public final fo5 uploadLengthState = Lazies.of(new ViewStateFactory(22));
    public final fo5 uploadProgressState = Lazies.of(new ViewStateFactory(23));
    public final fo5 startState = Lazies.of(new ViewStateFactory(21));
    public final fo5 resumeState = Lazies.of(new ViewStateFactory(24));
    public final fo5 retryState = Lazies.of(new ViewStateFactory(25));
    public final fo5 uploadEntityState = Lazies.of(new ViewStateFactory(26));
    public final fo5 uploadRetryState = Lazies.of(new ViewStateFactory(27));
    public final fo5 downloadRetryState = Lazies.of(new ViewStateFactory(28));
    public final fo5 downloadStartState = Lazies.of(new ViewStateFactory(29));
    public final fo5 stateListener = Lazies.of(new StateListenerFactory(0));
    public final fo5 progressTextState = Lazies.of(new StateListenerFactory(1));
    public final fo5 uploadProgressTextState = Lazies.of(new ViewStateFactory(13));
    public final FileRepository downloadLengthView = (FileRepository) downloadLengthState.getValue();
    public final FileRepository downloadProgressView = (FileRepository) downloadProgressState.getValue();
    public final FileRepository downloadStatusView = (FileRepository) downloadStatusState.getValue();
    public final FileRepository uploadStatusView = (FileRepository) uploadStatusState.getValue();
    public final FileRepository pauseView = getPauseButtonState();
    public final FileRepository downloadTaskView = (FileRepository) downloadTaskState.getValue();
    public final FileRepository progressView = getProgressState();
    public final FileRepository uploadTaskView = (FileRepository) uploadTaskState.getValue();
    public final FileRepository uploadLengthView = (FileRepository) uploadLengthState.getValue();
    public final FileRepository uploadProgressView = (FileRepository) uploadProgressState.getValue();
    public final FileRepository startView = getStopButtonState();
    public final FileRepository resumeView = getResumeButtonState();
    public final FileRepository retryView = getRetryButtonState();
    public final FileRepository uploadEntityView = (FileRepository) uploadEntityState.getValue();
    public final FileRepository uploadRetryView = getUploadRetryState();
    public final FileRepository downloadRetryView = (FileRepository) downloadRetryState.getValue();
    public final FileRepository downloadStartView = (FileRepository) downloadStartState.getValue();
    public final FileRepository stateListenerView = (FileRepository) stateListener.getValue();
    public final FileRepository progressTextView = getProgressTextState();
    public final FileRepository uploadProgressTextView = getUploadProgressTextState();
    public final NetworkCallback networkListener = new NetworkCallback(2, this);
    public final fo5 transferListener = Lazies.of(new SwitchedTask(27, this));
    public final fo5 taskListener;

    public TaskViewModel(Application application) {
        super(application);
        ni2.f(application, "application");
        // Built here rather than at the field because it needs the application passed to the
        // constructor.
        this.taskListener = Lazies.of(new SingleInstanceTask(2, this, application));
    }

    /**
     * Static, with the view model passed in. Bit 1 of flags sets the first argument and a clear
     * bit 2 sets the second: flags 0 gives (false, true), 1 gives (true, true), 3 gives (true,
     * false).
     */
    public static void updateTaskStates(TaskViewModel instance, int flags) {
        boolean firstFlagSet = (flags & 1) != 0;
        boolean secondFlagUnset = (flags & 2) == 0;

        // Every TransferIntentionManager call in this class is preceded by ensureInitialized.
        TransferIntentionManager.mutex.ensureInitialized();
        Application application = instance.getApplication();
        Context context = application.getApplicationContext();
        ni2.e(context, "getApplicationContext(...)");

        // A result of 2 puts the upload controls in the same state as the mode-2 branch of
        // loadUploadTask; any other result only clears the progress text.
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
        TransferIntentionManager.mutex.ensureInitialized();
        Application application = getApplication();
        Context context = application.getApplicationContext();
        ni2.e(context, "getApplicationContext(...)");

        // The download counterpart: 2 sets the values used by the mode-2 branch of
        // registerListeners, anything else only clears the stop-state value.
        if (TransferIntentionManager.setDownloadIntention(context, running) == 2) {
            getStopButtonState().setValue(9370);
            getPauseButtonState().setValue(6);
            getResumeButtonState().setValue(R.drawable.ic_task_start);
        } else {
            getStopButtonState().setValue(null);
        }
    }

    public final void registerListeners() {
        UploadManager.INSTANCE.addObserver(this.networkListener);

        DownloadTaskManager downloadTaskManager = DownloadTaskManager.getInstance();
        downloadTaskManager.addStateListener((TransferListener) this.transferListener.getValue());

        downloadTaskManager.addCallback((TaskListener) this.taskListener.getValue());
        TaskListManager taskListManager = TaskListManager.INSTANCE;
        taskListManager.getClass();
        // Keeps the task list free of duplicates when registerListeners runs more than once.
        if (!TaskListManager.getTasks().contains(this)) {
            TaskListManager.getTasks().add(this);
        }

        loadUploadTask();
        Application context = getApplication();
        RoomQuery fileAccessDatabase = FileAccessDatabase.LATEST_VERSION.getInstance(context);
        ShowNotificationTask callback = new ShowNotificationTask(context, 3);
        DownloadTaskEntity downloadTask = (DownloadTaskEntity) fileAccessDatabase.query(new SwitchedTask(2, callback));
        if (downloadTask != null) {
            ((FileRepository) this.downloadTaskState.getValue()).setValue(downloadTask);
            String downloadLength = downloadTask.downloadLength;
            ni2.e(downloadLength, "getDownloadLength(...)");
            // Both stored lengths are strings; a non-numeric value makes Long.parseLong throw.
            long dl = Long.parseLong(downloadLength);
            String fileSize = downloadTask.fileSize;
            ni2.e(fileSize, "getFileSize(...)");
            long size = Long.parseLong(fileSize);
            // Integer division truncates: 512 of 2048 bytes gives 25. A length of 0 or less shows
            // 0.
            long percent = dl > 0 ? (dl * 100) / size : 0L;
            getProgressState().setValue((int) percent);
        }

        // Reconnecting takes precedence over running, and running over idle.
        if (shareAdapter.getSharedSettings().reconnecting) {
            getResumeButtonState().setValue(R.drawable.ic_task_rework);
            getPauseButtonState().setValue(5);
            getStopButtonState().setValue(shareAdapter.getSharedSettings().lastErrorCode);
        } else if (shareAdapter.getSharedSettings().running) {
            getPauseButtonState().setValue(1);
            getResumeButtonState().setValue(R.drawable.ic_task_pause);
        } else {
            // -1 means no error was recorded, so the idle pause state 2 is used.
            if (shareAdapter.getSharedSettings().lastErrorCode != -1) {
                getPauseButtonState().setValue(5);
                getStopButtonState().setValue(shareAdapter.getSharedSettings().lastErrorCode);
            } else {
                getPauseButtonState().setValue(2);
            }
            TransferIntentionManager.mutex.ensureInitialized();
            // Must come after the values above, because download mode 2 overrides both the pause
            // and the stop state.
            if (TransferIntentionManager.getDownloadMode(getApplication()) == 2) {
                getStopButtonState().setValue(9370);
                getPauseButtonState().setValue(6);
            }
            getResumeButtonState().setValue(R.drawable.ic_task_start);
        }
        // Stats load asynchronously after all synchronous state has been set.
        refreshTaskState();
    }

    /**
     * Undoes registerListeners; each removal is skipped when the list is null or empty.
     */
    public final void unregisterListeners() {
        UploadManager.INSTANCE.removeObserver(this.networkListener);

        DownloadTaskManager downloadTaskManager = DownloadTaskManager.getInstance();
        TransferListener listener = (TransferListener) this.transferListener.getValue();
        ni2.f(listener, "listener");
        ArrayList arrayList = downloadTaskManager.stateListeners;
        if (arrayList != null && arrayList.size() != 0) {
            ArrayList arrayList2 = downloadTaskManager.stateListeners;
            if (arrayList2 != null) {
                arrayList2.remove(listener);
            }
        }

        DownloadTaskManager downloadTaskManager2 = shareAdapter.getSharedSettings();
        TaskListener taskListener = (TaskListener) this.taskListener.getValue();
        ni2.f(taskListener, "listener");
        ArrayList arrayList3 = downloadTaskManager2.callbacks;
        if (arrayList3 != null && arrayList3.size() != 0) {
            ArrayList arrayList4 = downloadTaskManager2.callbacks;
            if (arrayList4 != null) {
                arrayList4.remove(taskListener);
            }
        }

        TaskListManager taskListManager = TaskListManager.INSTANCE;
        taskListManager.getClass();
        // Removing a view model that is not in the list leaves it unchanged.
        TaskListManager.getTasks().remove(this);
    }

    /**
     * true launches a probe job and stores it in TaskListManager.listener; false cancels any
     * stored job and sets isRunning.
     */
    public static void setMonitoring(boolean running) {
        if (running) {
            TaskListManager.INSTANCE.getClass();
            DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
            TaskListManager.listener = CoroutineBuildersKt.launch(P2pRequests.createScope(q01.X), null, null, new TaskProbe(2, null, 4), 3);
            return;
        }
        TaskListManager.INSTANCE.getClass();
        CoroutineJob listener = TaskListManager.listener;
        if (listener != null) {
            listener.cancel(null);
        }
        TaskListManager.isRunning = true;
        Iterator iterator = TaskListManager.getTasks().iterator();
        ni2.e(iterator, "iterator(...)");

        while (iterator.hasNext()) {
            Object next = iterator.next();
            ni2.e(next, "next(...)");
            Cancellable2 task = (Cancellable2) next;
        }
    }

    /**
     * refreshTaskState, loadUploadStatus and cancel differ only in the last TransferStatsLoader
     * argument: 0, 1 and 2.
     */
    public final void refreshTaskState() {
        ViewModelScope viewModelScope = ViewModelScopes.viewModelScope(this);
        DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(viewModelScope, q01.X, null, new TransferStatsLoader(this, null, 0), 2);
    }

    public final void loadUploadTask() {
        // One boxed zero is shared by both setValue calls that reset state.
        Integer zero = 0;
        Application context = getApplication();
        RoomQuery fileAccessDatabase = FileAccessDatabase.LATEST_VERSION.getInstance(context);
        ShowNotificationTask callback = new ShowNotificationTask(context, 5);
        UploadTaskEntity uploadTask = (UploadTaskEntity) fileAccessDatabase.query(new SwitchedTask(2, callback));
        if (uploadTask != null) {
            ((FileRepository) this.uploadEntityState.getValue()).setValue(uploadTask);
            getUploadRetryState().setValue(zero);
        }
        UploadManager uploadManager = UploadManager.INSTANCE;
        // Waiting takes precedence over network available, and that over the idle branch.
        if (uploadManager.isWaiting()) {
            getUploadProgressTextState().setValue(R.drawable.ic_task_rework);
            getRetryButtonState().setValue(5);
            FileRepository progressText = getProgressTextState();
            String errorCode = uploadTask != null ? uploadTask.errorCode : null;
            Integer errorCode2;
            if (errorCode != null) {
                // While waiting, null gives 9200 and an empty or non-digit code gives 0: "404"
                // gives 404, "" and "E1" give 0. A digit string beyond int range makes parseInt
                // throw.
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
            TransferIntentionManager.mutex.ensureInitialized();
            if (TransferIntentionManager.getUploadMode(getApplication()) == 2) {
                getProgressTextState().setValue(9370);
                getRetryButtonState().setValue(6);
            } else {
                getRetryButtonState().setValue(2);
                String errorCode3 = uploadTask != null ? uploadTask.errorCode : null;
                if (errorCode3 != null) {
                    // Unlike the waiting branch, an empty or non-digit code here gives 9200, and a
                    // null code clears the text.
                    int errorCode4 = errorCode3.length() != 0 && TextUtils.isDigitsOnly(errorCode3) ? Integer.parseInt(errorCode3) : 9200;
                    getProgressTextState().setValue(errorCode4);
                } else {
                    getProgressTextState().setValue(null);
                }
            }
        }
        // Runs after every branch, so the upload status always reloads.
        loadUploadStatus();
    }

    public final void loadUploadStatus() {
        ViewModelScope viewModelScope = ViewModelScopes.viewModelScope(this);
        DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(viewModelScope, q01.X, null, new TransferStatsLoader(this, null, 1), 2);
    }

    @Override
    public final void cancel() {
        ViewModelScope viewModelScope = ViewModelScopes.viewModelScope(this);
        DispatcherType ioDispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(viewModelScope, q01.X, null, new TransferStatsLoader(this, null, 2), 2);
    }

    public final FileRepository getPauseButtonState() {
        return (FileRepository) this.pauseState.getValue();
    }

    public final FileRepository getStopButtonState() {
        return (FileRepository) this.startState.getValue();
    }

    public final FileRepository getProgressState() {
        return (FileRepository) this.progressState.getValue();
    }

    public final FileRepository getResumeButtonState() {
        return (FileRepository) this.resumeState.getValue();
    }

    public final FileRepository getRetryButtonState() {
        return (FileRepository) this.retryState.getValue();
    }

    public final FileRepository getProgressTextState() {
        return (FileRepository) this.progressTextState.getValue();
    }

    public final FileRepository getUploadRetryState() {
        return (FileRepository) this.uploadRetryState.getValue();
    }

    public final FileRepository getUploadProgressTextState() {
        return (FileRepository) this.uploadProgressTextState.getValue();
    }
}
