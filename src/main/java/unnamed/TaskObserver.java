package unnamed;

/**
 * Listens to a transfer queue (UploadManager, BackupTaskManager, ShareTaskWorker): onEvent hears
 * the queue's events (started, stopped, changed, a task's result), onStateChanged a task's state.
 */
public interface TaskObserver {
    void onStateChanged(TaskEvent event);

    void onEvent(BackupEvent event);
}
