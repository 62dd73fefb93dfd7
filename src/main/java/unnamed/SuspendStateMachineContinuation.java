/*
 * Holds the saved progress of copyFilesToFolder across suspensions. invokeSuspend stores the
 * resumed value in result and calls that method again with this continuation, so it continues from
 * state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachineContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int state;
    public final EzSyncFileOperations stateMachine;

    public SuspendStateMachineContinuation(EzSyncFileOperations operations, ContinuationImpl completion) {
        super(completion);
        this.stateMachine = operations;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks the call as resumed
        this.state |= Integer.MIN_VALUE;
        return this.stateMachine.copyFilesToFolder(this, null, null, false);
    }
}
