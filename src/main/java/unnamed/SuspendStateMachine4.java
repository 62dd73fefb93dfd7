/*
 * Continuation that resumes ChangedKeysCollector.collectChangedKeys and wraps the caller's
 * continuation through super. invokeSuspend stores the resumed value in result, sets the sign bit
 * of labelState, and calls collectChangedKeys again with a null first argument and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine4 extends ContinuationImpl {
    public final ChangedKeysCollector target;
    public int[] savedIndices;
    public ChangedKeysCollector pendingState;
    public Object result;
    public int labelState;

    public SuspendStateMachine4(ChangedKeysCollector changedKeysCollector, Continuation continuation) {
        super(continuation);
        this.target = changedKeysCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.target.collectChangedKeys(null, this);
    }
}
