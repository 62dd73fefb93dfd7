/*
 * Continuation frame for FlowOperator.execute that keeps the label and intermediate fields across
 * suspension. On resume it stores the result, sets the label's sign bit and calls execute again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public final FlowOperator outer;
    public FlowOperator owner;
    public StreamProcessor delegateState;
    public Object result;
    public int label;

    public SuspendContinuation3(FlowOperator flowOperator, ContinuationImpl completion) {
        super(completion);
        this.outer = flowOperator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowOperator.execute(this.outer, null, this);
    }
}
