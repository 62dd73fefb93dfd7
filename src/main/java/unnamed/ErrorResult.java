package unnamed;

public final class ErrorResult extends IndexedValueHolder {
    /**
     * The message is checked to be non-null but is not kept.
     */
    public ErrorResult(Object obj, int i, String errorMessage) {
        super(i, obj);
        ni2.f(errorMessage, "errorMessage");
    }
}
