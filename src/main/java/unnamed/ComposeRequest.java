/*
 * Immutable bundle of a callback, options, a retry outcome and the caller's coroutine context. The
 * context is checked for null in the constructor. The combiner argument is cast to a suspend
 * block, so passing any other combiner type fails during construction.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ComposeRequest {
    public final SuspendBlock callback;
    public final CoroutineContext callerContext;
    public final SuspendStep2 options;
    public final RetryOutcome request;

    public ComposeRequest(Combiner combiner, SuspendStep2 suspendStep2, RetryOutcome retryOutcome, CoroutineContext callerContext) {
        Checks.requireParam(callerContext, "callerContext");
        this.callback = (SuspendBlock) combiner;
        this.options = suspendStep2;
        this.request = retryOutcome;
        this.callerContext = callerContext;
    }
}
