/*
 * Holds the suspended state of a MutationPolicy.changePwd call. invokeSuspend saves the resumed
 * value, sets the sign bit of label, and calls changePwd again with a null first argument and this
 * frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public final MutationPolicy owner;
    public int label;
    public Object value;

    public SuspendingContinuation2(MutationPolicy mutationPolicy, ContinuationImpl completion) {
        super(completion);
        this.owner = mutationPolicy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.changePwd(null, this);
    }
}
