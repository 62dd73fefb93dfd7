package unnamed;

/**
 * An item of a transfer queue ended with an error: data is the queued item (an UploadItem row),
 * code the NAS or local error code and message its text (null when the code's stock text is
 * wanted). The strategy's resume maps it to the queue's next step.
 */
public final class ResultStatus extends BackupEvent {
    public final Object data;
    public final int code;
    public final String message;

    public ResultStatus(Object data, int code, String message) {
        super(data);
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public final int getErrorCode() {
        return this.code;
    }

    public final String getErrorMessage() {
        return this.message;
    }
}
