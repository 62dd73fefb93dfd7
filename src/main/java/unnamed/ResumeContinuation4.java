/*
 * Coroutine continuation that stores the resumed result and re-enters Refresher.refresh with
 * itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {

    public int resultBits;
    public final Refresher owner;
    public Object value;

    public ResumeContinuation4(Refresher owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @java.lang.Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the sign bit of resultBits with OR, leaving the lower bits intact.
        this.resultBits |= -2147483648;
        return this.owner.refresh(null, this);
    }
}
