/*
 * Continuation for SortOptionsBinding.execute. On resume it saves the result, sets label's sign
 * bit to mark a resumption, and calls execute again with null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public int label;
    public final SortOptionsBinding owner;
    public SortOptionsBinding key = null;
    public Object value = null;

    public SuspendCallContinuation2(SortOptionsBinding sortOptionsBinding, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sortOptionsBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }
}
