/*
 * Continuation for SuspendDispatch.emitFrom: invokeSuspend stores the result and re-enters
 * emitFrom with null and itself. savedFlow and savedHandler are never touched in this class; they
 * are public slots left to the code using this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendHandlerContinuation extends ContinuationImpl {
    public final SuspendDispatch handler;
    public ConnectionState savedFlow;
    public SuspendDispatch savedHandler;
    public Object result;
    public int labelBits;

    public SuspendHandlerContinuation(SuspendDispatch handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flags the continuation as resumed before re-entering the suspend function
        this.labelBits |= 0x80000000;
        return this.handler.emitFrom(null, this);
    }
}
