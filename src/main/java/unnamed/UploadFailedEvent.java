package unnamed;

/** An upload row failed for good (status fail) with the NAS or local error code. */
public final class UploadFailedEvent extends BackupEvent {
    public final int errorCode;
    public final String errorMessage;

    public UploadFailedEvent(Object task, int errorCode, String errorMessage) {
        super(task);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
