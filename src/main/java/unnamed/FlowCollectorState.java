/*
 * Continuation frame for a suspended AbstractFlow.collect: its fields keep state between
 * suspensions, and invokeSuspend stores the resumed result, sets the sign bit of label to mark
 * resumption, then re-enters collect with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorState extends ContinuationImpl {
    public FlowValue state;
    public SuspendLambda sharedState;
    public Object result;
    public int label;
    public final AbstractFlow owner;

    public FlowCollectorState(AbstractFlow abstractFlow, ContinuationImpl continuation) {
        super(continuation);
        this.owner = abstractFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, null, this);
    }
}
