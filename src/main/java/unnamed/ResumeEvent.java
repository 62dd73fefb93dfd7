package unnamed;

/** The file backup took up a task again (FileBackupManager's state handlers: BackupStateHandler). */
public final class ResumeEvent extends BackupEvent {
}
