package unnamed;

/** A transfer queue (upload or share) stopped: no row is waiting any more, or it was stopped. */
public final class StopEvent extends BackupEvent {
}
