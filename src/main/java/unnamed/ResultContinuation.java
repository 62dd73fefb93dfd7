/*
 * Holds the state of a suspended FlowCollectorAdapter.emit call; on resume it stores the result,
 * sets the sign bit of label and calls emit again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final FlowCollectorAdapter stage;
    public FlowCollectorAdapter nextStage;
    public CollectedValue state;
    public int label;
    public int savedIndex;
    public int savedCount;
    public Object result;

    public ResultContinuation(FlowCollectorAdapter stage, Continuation continuation) {
        super(continuation);
        this.stage = stage;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stage.emit(null, this);
    }
}
