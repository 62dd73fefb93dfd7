/*
 * Six suspend bodies, chosen by caseId, each set the shared owner's state to a fixed number once
 * the resume value has been checked. invoke gets a fresh copy from create with the same owner and
 * id, runs its invokeSuspend with Unit, and always returns Unit. Case 0 sets 5; cases 1, 3 and 4
 * set 3; case 2 sets 2; and any other id sets 0.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Every copy made by create points at the same owner, so each run writes to the same StateHolder2.
 */
public final class StateUpdateLambda extends SuspendLambda implements Function2 {
    public final int caseId;
    /**
     * Final, and passed by reference into each new instance that create builds.
     */
    public final StateHolder2 owner;

    public StateUpdateLambda(StateHolder2 owner, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.owner = owner;
    }

    /**
     * The CoroutineScope cast only checks p0's type. The copy's return value is dropped, and Unit
     * is returned in every case.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit;
        switch (this.caseId) {
            case 0: {
                StateUpdateLambda lambda = (StateUpdateLambda) create((CoroutineScope) p0, (Continuation) p1);
                unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                StateUpdateLambda lambda1 = (StateUpdateLambda) create((CoroutineScope) p0, (Continuation) p1);
                unit = Unit.INSTANCE;
                lambda1.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                StateUpdateLambda lambda2 = (StateUpdateLambda) create((CoroutineScope) p0, (Continuation) p1);
                unit = Unit.INSTANCE;
                lambda2.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                StateUpdateLambda lambda3 = (StateUpdateLambda) create((CoroutineScope) p0, (Continuation) p1);
                unit = Unit.INSTANCE;
                lambda3.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                StateUpdateLambda lambda4 = (StateUpdateLambda) create((CoroutineScope) p0, (Continuation) p1);
                unit = Unit.INSTANCE;
                lambda4.invokeSuspend(unit);
                return unit;
            }
            default: {
                StateUpdateLambda lambda5 = (StateUpdateLambda) create((CoroutineScope) p0, (Continuation) p1);
                unit = Unit.INSTANCE;
                lambda5.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * The scope argument is not kept, since no body reads it. Ids above 4 all become 5, which
     * invokeSuspend sends to its default branch like any other unlisted id.
     */
    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        switch (this.caseId) {
            case 0: {
                return new StateUpdateLambda(this.owner, continuation, 0);
            }
            case 1: {
                return new StateUpdateLambda(this.owner, continuation, 1);
            }
            case 2: {
                return new StateUpdateLambda(this.owner, continuation, 2);
            }
            case 3: {
                return new StateUpdateLambda(this.owner, continuation, 3);
            }
            case 4: {
                return new StateUpdateLambda(this.owner, continuation, 4);
            }
            default: {
                return new StateUpdateLambda(this.owner, continuation, 5);
            }
        }
    }

    /**
     * throwOnFailure rethrows a failed resume value before setState runs, so a failure leaves the
     * owner's state unchanged. The Unit that invoke passes always goes through.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                this.owner.setState(5);
                return unit;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                this.owner.setState(3);
                return unit;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                this.owner.setState(2);
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                this.owner.setState(3);
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                this.owner.setState(3);
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // Id 5, or any other unlisted id, resets the state to 0.
                this.owner.setState(0);
                return unit;
            }
        }
    }
}
