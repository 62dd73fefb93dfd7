package unnamed;

/** A backup (or upload) run started. */
public final class StartEvent extends BackupEvent {
}
