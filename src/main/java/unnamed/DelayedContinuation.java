/*
 * Holds the state of one suspended call to DelayedExecutor.runAfter, with fields keeping the
 * values that call needs across suspension. Resuming records the result and re-enters runAfter
 * with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class DelayedContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DelayedExecutor savedExecutor;
    public Function0 block;
    public long delayMillis;
    public RequestHolder request;
    public final DelayedExecutor executor;

    public DelayedContinuation(DelayedExecutor delayedExecutor, ContinuationImpl completion) {
        super(completion);
        this.executor = delayedExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which runAfter can test to tell this re-entry apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return this.executor.runAfter(0L, null, this);
    }
}
