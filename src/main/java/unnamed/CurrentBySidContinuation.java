/*
 * Resumable state for LoginRepository.getCurrentBySid: on resume it records the result, then calls
 * that method again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CurrentBySidContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginRepository owner;

    public CurrentBySidContinuation(LoginRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of label, leaving the lower bits unchanged, before re-entering
        // getCurrentBySid.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCurrentBySid(this);
    }
}
