/*
 * Continuation state for a suspending getFileStat call on RemoteFileApi: invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls getFileStat again with this continuation
 * and two nulls.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation11 extends ContinuationImpl {
    public Object result;
    public int label;
    public final RemoteFileApi owner;

    public SuspendContinuation11(RemoteFileApi remoteFileApi, ContinuationImpl completion) {
        super(completion);
        this.owner = remoteFileApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFileStat(this, null, null);
    }
}
