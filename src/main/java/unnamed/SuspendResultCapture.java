/*
 * Keeps the state of a suspended ExportActionsLambda.execute call. On resume it stores the result,
 * sets the top bit of resultState and calls execute again with itself, so execute can continue
 * from the saved state.
 */
package unnamed;

/**
 * Continuation state for the suspending {@code execute} call of
 * {@link ExportActionsLambda}.
 */
public final class SuspendResultCapture extends BaseContinuation {
    public PendingValue spilled;
    public Object result;
    public int resultState;
    public final ExportActionsLambda owner;

    public SuspendResultCapture(ExportActionsLambda layoutbinding, BaseContinuation continuation) {
        super(continuation);
        this.owner = layoutbinding;
    }

    @Override
    public final Object resumeWithResult(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
