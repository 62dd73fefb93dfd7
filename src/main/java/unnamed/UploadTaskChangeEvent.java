package unnamed;

/** An upload row was uploaded (status success). */
public final class UploadTaskChangeEvent extends BackupEvent {
    public UploadTaskChangeEvent(Object task) {
        super(task);
    }
}
