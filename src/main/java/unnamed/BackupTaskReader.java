package unnamed;

/**
 * An item of a transfer queue was uploaded: task is the queued row that succeeded.
 */
public final class BackupTaskReader extends BackupEvent {
    public BackupTaskReader(Object task) {
        super(task);
    }
}
