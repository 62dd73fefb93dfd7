/*
 * Continuation that re-enters RequestExecutor.execute: it keeps the resumed result and marks its
 * state before calling back in.
 */
package unnamed;

public final class SuspendingCallback extends ContinuationBase {
    public Object value;
    public int state;
    public final RequestExecutor owner;

    public SuspendingCallback(RequestExecutor executor, ContinuationBase continuation) {
        super(continuation);
        owner = executor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Setting the sign bit turns, e.g., 0 into 0x80000000 and leaves the lower bits intact.
        this.state |= Integer.MIN_VALUE;
        return owner.execute(null, null, null, this);
    }
}
