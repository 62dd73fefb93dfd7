/*
 * Coroutine body that hands a fixed list to a callback. combine receives a scope and a
 * continuation, builds a fresh copy of this lambda bound to that continuation through create, and
 * runs the copy's invokeSuspend at once. That call passes items to callback and returns Unit.
 * caseIndex is carried into every copy, but in all three methods both branches do the same work,
 * so 0 and any other value behave alike. Nothing suspends, so the callback runs synchronously on
 * the calling thread.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ListSubmitCoroutine extends SuspendLambda implements Combiner {
    public final int caseIndex;
    public final Function1 callback;
    public final List items;

    public ListSubmitCoroutine(Function1 callback, List items, Continuation continuation, int caseIndex) {
        // Arity two matches combine's scope and continuation arguments; continuation is the
        // completion this run reports to.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final Object combine(Object coroutineScope, Object continuation) {
        int caseIndex = this.caseIndex;
        CoroutineScope coroutinesScope = (CoroutineScope) coroutineScope;
        Continuation completion = (Continuation) continuation;
        switch (caseIndex) {
            case 0:
                ((ListSubmitCoroutine)this.create(coroutinesScope, completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                ((ListSubmitCoroutine)this.create(coroutinesScope, completion)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                // A new instance per run keeps each completion separate; the scope object is not
                // stored.
                return new ListSubmitCoroutine(this.callback, this.items, completion, 0);
            default:
                return new ListSubmitCoroutine(this.callback, this.items, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        int caseIndex = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        List items = this.items;
        Function1 callback = this.callback;
        switch (caseIndex) {
            case 0:
                // throwOnFailure rethrows if the incoming value is a failed Result, so the
                // callback runs only on success.
                ResultKt.throwOnFailure(object);
                callback.invoke(items);
                return unit;
            default:
                ResultKt.throwOnFailure(object);
                callback.invoke(items);
                return unit;
        }
    }
}
