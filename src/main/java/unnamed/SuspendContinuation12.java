/*
 * Continuation for ForwardedValue.proceed. On resume it stores the result, sets the sign bit of
 * `label`, and calls back into the owner's proceed with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation12 extends ContinuationImpl {
    public Object result;
    public int label;
    public ForwardedValue delegate;
    public StackFrame frame;
    public final ForwardedValue owner;
    public SuspendContinuation12(ForwardedValue variableUses, ContinuationImpl typeHint) {
        super(typeHint);
        this.owner = variableUses;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.proceed(this);
    }
}
