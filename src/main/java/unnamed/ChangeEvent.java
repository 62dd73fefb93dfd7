package unnamed;

/** A transfer queue's rows changed (added, removed or reset); observers read them again. */
public final class ChangeEvent extends BackupEvent {
}
