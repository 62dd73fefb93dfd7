package unnamed;

/** An upload row waits after an error; the queue backs off and logs in again. */
public final class UploadTaskChange extends BackupEvent {
    public final int errorCode;
    public final String errorMessage;

    public UploadTaskChange(Object task, int errorCode, String errorMessage) {
        super(task);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
