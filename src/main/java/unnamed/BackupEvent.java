package unnamed;

/**
 * An event of a backup run (started, completed, cancelled, a task's result) that the backup
 * coordinators send to their listeners.
 */
public abstract class BackupEvent {
}
