package unnamed;

/** The file backup run was stopped (reset); the backup service ends. */
public final class BackupCancelledEvent extends BackupEvent {
}
