/*
 * Resumption state for a suspended dispatchFling call; on resume it records the result, sets the
 * sign bit of label and calls dispatchFling again with zero arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NestedFlingContinuation extends ContinuationImpl {
    public final NestedFlingDispatcher dispatcher;
    public int label;
    public Object result;

    public NestedFlingContinuation(NestedFlingDispatcher nestedFlingDispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.dispatcher = nestedFlingDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatchFling(0L, 0L, this);
    }
}
