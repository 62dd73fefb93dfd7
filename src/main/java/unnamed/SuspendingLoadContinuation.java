/*
 * Resumption state for ShareLinkRepository.loadInternetOption. invokeSuspend saves the incoming
 * result, sets the sign bit of stateBits, and re-enters loadInternetOption with the owner and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingLoadContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final ShareLinkRepository owner;

    public SuspendingLoadContinuation(ShareLinkRepository shareLinkRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = shareLinkRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return ShareLinkRepository.loadInternetOption(this.owner, this);
    }
}
