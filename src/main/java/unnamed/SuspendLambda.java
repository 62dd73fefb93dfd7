package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Base of the compiled suspend lambdas: Kotlin's SuspendLambda, which keeps the arity, creates
 * the coroutine through create(value, completion) and runs invokeSuspend.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
