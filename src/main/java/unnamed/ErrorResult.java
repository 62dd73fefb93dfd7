package unnamed;

public final class ErrorResult extends IndexedValueHolder {
    public final String errorMessage;

    /**
     * A queued item whose login failed: index holds the login's error code.
     */
    public ErrorResult(Object obj, int i, String errorMessage) {
        super(i, obj);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.errorMessage = errorMessage;
    }

    public final int getCode() {
        return this.index;
    }

    public final int getErrorCode() {
        return this.index;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
