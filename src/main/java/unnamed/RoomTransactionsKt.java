/*
 * Helpers for database change notification and transactions. combine merges change callbacks.
 * withTransaction runs a suspending block either through the upstream found in the coroutine
 * context or by dispatching to the query's transaction executor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class RoomTransactionsKt {
    /**
     * No arguments gives an EmptyChangeCallbacks and one is returned as is. Two or more are
     * wrapped in a CompositeChangeCallbacks over the argument array's list view.
     */
    public static ChangeCallbacks combine(ChangeCallbacks... changeCallbacks) {
        List<ChangeCallbacks> listeners = Arrays.asList(changeCallbacks);
        if (listeners.isEmpty()) {
            return new EmptyChangeCallbacks();
        }
        if (listeners.size() == 1) {
            return (ChangeCallbacks) listeners.get(0);
        }
        return new CompositeChangeCallbacks(listeners);
    }

    public static final Object withTransaction(RoomQuery roomQuery, Function1 function1, Continuation continuation) {
        AppSuspendLambda appSuspendLambda = new AppSuspendLambda(16, new TransactionBlock(roomQuery, function1, null), null);
        CounterContextElement counterContextElement = (CounterContextElement) continuation.getContext().get(CounterContextElement.KEY);
        ReadableSegmentSource suspendingTransactionId = null;
        if (counterContextElement != null) {
            suspendingTransactionId = counterContextElement.upstream;
        }
        // When the context carries a CounterContextElement with a non-null upstream, the block
        // runs via withContext on that upstream instead of going through the executor.
        if (suspendingTransactionId != null) {
            return CoroutineBuildersKt.withContext(suspendingTransactionId, appSuspendLambda, continuation);
        }
        CoroutineContext context = continuation.getContext();
        // Otherwise the caller suspends on a cancellable continuation handed to a DispatchRunnable
        // on the transaction executor. If the executor refuses the task, the continuation is
        // cancelled with an IllegalStateException carrying the rejection as cause.
        Continuation2 cancellable = new Continuation2(1, ContinuationsKt.intercepted(continuation));
        cancellable.initCancellability();
        try {
            roomQuery.internalTransactionExecutor.execute(new DispatchRunnable(context, cancellable, roomQuery, appSuspendLambda, 2, false));
        } catch (RejectedExecutionException createRejectedExecution) {
            cancellable.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", createRejectedExecution));
        }
        return cancellable.getResult();
    }
}
