/*
 * A suspend lambda that takes one Boolean and returns its negation without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NegateBooleanContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public NegateBooleanContinuation(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a new instance holding the argument, then runs its body at once with Unit.
        return ((NegateBooleanContinuation) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The 2 is passed to the SuspendLambda constructor as its arity.
        NegateBooleanContinuation negateBooleanContinuation = new NegateBooleanContinuation(2, continuation);
        negateBooleanContinuation.flag = ((Boolean) obj).booleanValue();
        return negateBooleanContinuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure. Otherwise a stored true returns false and
        // a stored false returns true.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(!this.flag);
    }
}
