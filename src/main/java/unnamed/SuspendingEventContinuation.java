/*
 * Resumption state for EventSource.process. invokeSuspend stores the result in secondValue, sets
 * the sign bit of stateBits, and calls process again on the owner with null as the first argument
 * and this continuation. The other fields are left for process to read and write.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingEventContinuation extends ContinuationImpl {
    public Object firstValue;
    public EventSource source;
    public Object secondValue;
    public int stateBits;
    public final EventSource owner;

    public SuspendingEventContinuation(EventSource eventSource, Continuation continuation) {
        super(continuation);
        this.owner = eventSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.secondValue = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
