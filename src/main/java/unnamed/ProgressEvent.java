package unnamed;

/** The row being transferred reached progress percent (0 to 100). */
public final class ProgressEvent extends BackupEvent {
    public final int progress;

    public ProgressEvent(Object task, int progress) {
        super(task);
        this.progress = progress;
    }
}
