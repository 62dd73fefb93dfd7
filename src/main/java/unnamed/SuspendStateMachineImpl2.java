/*
 * Continuation frame for resolving connection parameters; resuming stores the result, sets label's
 * top bit and calls the owner's resolve again with this frame. A relay candidate field sits beside
 * the label and result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachineImpl2 extends ContinuationImpl {

    public final ConnectionParams owner;
    public RelayCandidate request;
    public int label;
    public Object result;

    public SuspendStateMachineImpl2(ConnectionParams owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
