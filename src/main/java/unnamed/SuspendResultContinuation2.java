/*
 * Continuation frame for SuspendTask.await that keeps one saved reference across suspension.
 * invokeSuspend records the result, sets the label's sign bit as a resume marker and calls await
 * again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation2 extends ContinuationImpl {
    public ObjectRef savedRef;
    public Object result;
    public int label;
    public final SuspendTask owner;

    public SuspendResultContinuation2(SuspendTask owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
