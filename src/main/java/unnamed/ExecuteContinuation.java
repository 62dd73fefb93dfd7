/*
 * Continuation that re-enters RequestExecutor.execute after a suspension and carries the value it
 * resumed with.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public Object result;
    public final RequestExecutor owner;

    /**
     * Bit flags for execute. The only bit set here is the sign bit, and it is set on resume.
     */
    public int flags;

    public ExecuteContinuation(RequestExecutor requestExecutor, ContinuationImpl Continuation) {
        super(Continuation);
        this.owner = requestExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so that execute can see the resumed value.
        this.result = obj;
        // the sign bit marks a resumed call
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
