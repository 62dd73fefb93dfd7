/*
 * Suspension frame for TakeWhileCollector2.emit. On resume it stores the value in result, sets the
 * top bit of resultState, and calls emit again with a null element and itself as the continuation.
 * The delegate and lastResult fields are not touched here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation7 extends ContinuationImpl {
    public TakeWhileCollector2 delegate;
    public Object lastResult;
    public final TakeWhileCollector2 owner;
    public Object result;
    public int resultState;

    public ResumeContinuation7(TakeWhileCollector2 takeWhileCollector2, Continuation continuation) {
        super(continuation);
        this.owner = takeWhileCollector2;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
