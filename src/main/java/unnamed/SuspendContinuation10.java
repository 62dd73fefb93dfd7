/*
 * Continuation that resumes LongPollingFetcher.fetch. It records the resumed value in result, sets
 * the sign bit of label, and calls fetch again with null, 0 and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation10 extends ContinuationImpl {

    public Object result;
    public int label;
    public final LongPollingFetcher delegate;
    public int suspendFlags;

    public SuspendContinuation10(LongPollingFetcher longPollingFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = longPollingFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.fetch(null, 0, this);
    }
}
