/*
 * Resume point for a suspend call inside ResultProducer.produce. invokeSuspend stores the result,
 * sets the top bit of suspendFlags, and calls produce again with this continuation so it carries
 * on from there.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultCollectingContinuation extends ContinuationImpl {
    public final ResultProducer owner;
    public ResultProducer delegate;
    public Object result;
    public int suspendFlags;

    public ResultCollectingContinuation(ResultProducer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}
