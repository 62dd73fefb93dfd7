/*
 * Holds the state of a suspended call to RequestExecutor.execute, and resuming records the result
 * and calls back into that method.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvokeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestExecutor executor;

    public SuspendInvokeContinuation(RequestExecutor requestExecutor, ContinuationImpl completion) {
        super(completion);
        this.executor = requestExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which execute can test to tell this re-entry apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return this.executor.execute(null, null, this);
    }
}
