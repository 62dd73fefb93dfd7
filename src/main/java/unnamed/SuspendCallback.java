/*
 * Resumable state for FlowTransformer.collect: on resume it stores the result, then calls collect
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallback extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransformer owner;

    public SuspendCallback(FlowTransformer transformer, Continuation continuation) {
        super(continuation);
        this.owner = transformer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Sets the sign bit of label, then re-enters collect with null as the first argument and
        // this object as the continuation.
        return this.owner.collect(null, this);
    }
}
