/*
 * Suspension frame for FlowCollectorAdapter.collect: its fields keep collect's progress between
 * resumptions, and invokeSuspend re-enters collect with this frame.
 */
package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowSource collectedSource;
    public Iterator iterator;
    public final FlowCollectorAdapter this$0;

    public FlowCollectContinuation2(FlowCollectorAdapter adapter, Continuation continuation) {
        super(continuation);
        this$0 = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument and this frame as the continuation; whatever
        // collect returns becomes this step's result.
        return this.this$0.collect(null, this);
    }
}
