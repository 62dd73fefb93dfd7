/*
 * Two-argument suspend lambda that reports a fixed integer to a callback. combine builds a fresh
 * copy through create and runs invokeSuspend on it with Unit. invokeSuspend rethrows a failed
 * result, then calls block.combine with null and 9006 for kind 0, or 9365 otherwise, and returns
 * Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ErrorCodeContinuation extends SuspendLambda implements Combiner {

    public final int kind;
    public final Combiner block;

    /**
     * Arity 2 matches the two-argument combine.
     */
    public ErrorCodeContinuation(final Combiner block2, final Continuation completion, final int i) {
        super(2, completion);
        this.kind = i;
        this.block = block2;
    }
    @Override
    public final Object combine(Object scope, Object continuation) {
        switch (kind) {
            case 0:
                // Each call works on a new instance from create, so calls share no continuation
                // state. The scope value reaches create but is not kept.
                return ((ErrorCodeContinuation)this.create(scope, (Continuation)continuation)).invokeSuspend(UnitValue.INSTANCE);
            default:
                return ((ErrorCodeContinuation)this.create(scope, (Continuation)continuation)).invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                // Any non-zero kind is copied as 1, which keeps the same branch in invokeSuspend.
                return (Continuation)(new ErrorCodeContinuation(block, completion, 0));
            default:
                return (Continuation)(new ErrorCodeContinuation(block, completion, 1));
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:{
                // A failed result is rethrown here, so block is not called.
                ResultKt.throwOnFailure(result);
                UnitValue unit = UnitValue.INSTANCE;
                // block always receives null as its first argument.
                this.block.combine((Object)null, new Integer(9006));
                return unit;
            }
            default:{
                ResultKt.throwOnFailure(result);
                UnitValue unit = UnitValue.INSTANCE;
                this.block.combine((Object)null, new Integer(9365));
                return unit;
            }
        }

    }
}
