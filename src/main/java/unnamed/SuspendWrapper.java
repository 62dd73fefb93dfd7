/*
 * Continuation frame for a suspended LastKnownCursorManager.report call: invokeSuspend saves the
 * resumed result, sets label's sign bit to mark resumption, and calls report again with itself to
 * continue.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public boolean started;
    public ClosableFile lastState;
    public Object result;
    public int label;
    public final LastKnownCursorManager owner;

    public SuspendWrapper(LastKnownCursorManager lastKnownCursorManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = lastKnownCursorManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.report(null, this);
    }
}
