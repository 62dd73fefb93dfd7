/*
 * Suspension frame for RequestExecutor.execute: on resume it stores the result, sets the sign bit
 * of label and calls execute on the stored executor with null as the first argument and itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RequestExecutor function;

    public RequestContinuation(RequestExecutor function, ContinuationImpl continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.execute(null, this);
    }
}
