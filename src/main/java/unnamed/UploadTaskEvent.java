package unnamed;

/** The upload queue took up a row (it is being uploaded now). */
public final class UploadTaskEvent extends BackupEvent {
    public UploadTaskEvent(Object task) {
        super(task);
    }
}
