package unnamed;

/** A transfer queue (upload or share) stopped: no row is waiting any more, or it was stopped; or the file backup was stopped (FileBackupManager.reset). */
public final class StopEvent extends BackupEvent {
}
