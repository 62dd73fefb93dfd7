package unnamed;

/**
 * Told by the file-backup coordinator (CacheClearer) when a scan has changed the waiting tasks,
 * so it counts them again (the backup status view model).
 */
public interface WaitingCountListener {
    void refreshWaitingCount();
}
