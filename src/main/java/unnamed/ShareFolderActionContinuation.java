/*
 * Holds the suspended state of a FlowUtils.process call, and its public fields keep values across
 * a suspension. invokeSuspend stores the resumed result, sets the sign bit of label while keeping
 * its lower bits, and calls process again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ShareFolderActionContinuation extends ContinuationImpl {
    public RoomQuery lock;
    public Object result;
    public Function1 handler;
    public boolean isPending;
    public boolean isResumed;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.process(null, false, false, null, this);
    }

    public ShareFolderActionContinuation(Continuation continuation) {
        super(continuation);
    }
}
