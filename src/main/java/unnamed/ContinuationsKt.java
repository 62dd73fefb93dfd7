/*
 * Coroutine plumbing that turns a Combiner into a continuation or calls it directly, and caches
 * interceptor-wrapped continuations. wrapContinuation and callWithReceiver each pick a lighter
 * wrapper when the caller's context is EmptyContexts.EMPTY and a context-carrying wrapper
 * otherwise. intercepted stores its result on the continuation itself, so later calls return the
 * same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public abstract class ContinuationsKt {
    /**
     * A SuspendLambdaBase builds its own continuation; any other combiner is wrapped, and the
     * wrapper type depends on whether c2's context is the empty one.
     */
    public static Continuation wrapContinuation(Combiner combiner, Continuation continuation, Continuation c2) {
        Intrinsics.checkNotNullParameter(combiner, "<this>");
        if (combiner instanceof SuspendLambdaBase) {
            return ((SuspendLambdaBase) combiner).create(continuation, c2);
        }
        CoroutineScope context = c2.getContext();
        return context == EmptyContexts.EMPTY ? new DirectContinuation(combiner, c2, continuation) : new ContextContinuation(c2, context, combiner, continuation);
    }

    /**
     * The arity check runs before combine, which gets the receiver and the freshly built wrapper
     * rather than cont itself.
     */
    public static Object callWithReceiver(Combiner combiner, Object obj, Continuation cont) {
        Intrinsics.checkNotNullParameter(combiner, "<this>");
        CoroutineScope context = cont.getContext();
        SuspendLambdaBase continuationImpl = context == EmptyContexts.EMPTY ?
                new EmptyContinuationImpl(cont) :
                new ContextWrapperContinuation(context, cont);
        FunctionArity.check(2, combiner);
        return combiner.combine(obj, continuationImpl);
    }

    /**
     * Only InterceptableContinuation instances are wrapped; any other continuation, or one whose
     * intercepted field is already set, is returned as it is.
     */
    public static Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        InterceptableContinuation continuationImpl = continuation instanceof InterceptableContinuation ?
                (InterceptableContinuation) continuation : null;
        if (continuationImpl != null) {
            continuation = continuationImpl.intercepted;
            if (continuation == null) {
                // Wrap once with the context's interceptor and cache the result.
                CoroutineDispatcherHolder interceptor = (CoroutineDispatcherHolder) continuationImpl.getContext().get(InterceptorKey.KEY);
                Continuation result;
                // Without an interceptor in the context the continuation caches itself, so the
                // lookup is not repeated on the next call.
                if (interceptor != null) {
                    result = new InterceptedContinuation((DispatcherBase) interceptor, continuationImpl);
                } else {
                    result = continuationImpl;
                }
                continuationImpl.intercepted = result;
                return result;
            }
        }
        return continuation;
    }
}
