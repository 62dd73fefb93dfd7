/*
 * Continuation frame for the owner's collect: on resumption it records the incoming result, sets
 * label's sign bit and re-enters collect with a null first argument and itself. Label and result
 * carry the state between entries.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachineImpl extends ContinuationImpl {

    public final FlowTransformer owner;
    public int label;
    public Object result;

    public SuspendStateMachineImpl(FlowTransformer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
