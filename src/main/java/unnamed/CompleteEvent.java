package unnamed;

/** A file backup run finished: no task is waiting any more. */
public final class CompleteEvent extends BackupEvent {
}
