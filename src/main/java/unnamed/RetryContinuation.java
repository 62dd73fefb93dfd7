/*
 * Resumption state for a suspended FlowCollectWrapper.emit call; on resume it keeps the result,
 * sets the sign bit of label and calls emit again with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation
extends ContinuationImpl {
    public final FlowCollectWrapper wrapper;
    public int label;
    public Object result;

    public RetryContinuation(FlowCollectWrapper flowCollectWrapper, Continuation continuation) {
        super(continuation);
        this.wrapper = flowCollectWrapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.emit(null, this);
    }
}
