package unnamed;

/**
 * An event of a backup run (started, completed, cancelled, a task's result) that the backup
 * coordinators send to their listeners.
 */
public abstract class BackupEvent {
    // The queued row the event is about (null for the run's own events).
    public final Object task;

    public BackupEvent() {
        this(null);
    }

    public BackupEvent(Object task) {
        this.task = task;
    }
}
