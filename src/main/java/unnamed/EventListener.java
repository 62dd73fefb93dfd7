package unnamed;

/**
 * Listens to the file backup's run events (FileBackupManager's listeners: the backup service and
 * the completion notice).
 */
public interface EventListener {
    void onEvent(BackupEvent event);
}
