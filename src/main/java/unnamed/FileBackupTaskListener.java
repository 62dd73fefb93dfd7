package unnamed;

/**
 * Listens to each file backup task's result as FileBackupManager records it (getListeners()):
 * FileBackupTaskSucceeded when it went up, FileBackupTaskHolder when it failed for good,
 * FileBackupJob when it waits to be tried again.
 */
public interface FileBackupTaskListener {
    void onEvent(FileBackupTaskBase event);
}
