package unnamed;

/** An upload row waits after an error; the queue restarts at once. */
public final class UploadTaskSignal extends BackupEvent {
    public final int errorCode;
    public final String errorMessage;

    public UploadTaskSignal(Object task, int errorCode, String errorMessage) {
        super(task);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
