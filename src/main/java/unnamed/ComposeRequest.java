package unnamed;

public final class ComposeRequest {
    public final SuspendBlock callback;
    public final CoroutineContextHolder2 callerContext;
    public final SuspendStep2 options;
    public final RetryOutcome request;

    public ComposeRequest(Combiner combiner, SuspendStep2 suspendStep2, RetryOutcome retryOutcome, CoroutineContextHolder2 callerContext) {
        Checks.requireParam(callerContext, "callerContext");
        this.callback = (SuspendBlock) combiner;
        this.options = suspendStep2;
        this.request = retryOutcome;
        this.callerContext = callerContext;
    }
}
