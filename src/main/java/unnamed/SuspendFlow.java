/*
 * Continuation frame for the suspending FlowSource.collectItems call. Its fields keep that call's
 * locals, the resumed value and its label across suspension points. invokeSuspend stores the
 * resumed value and re-enters collectItems with this object as the continuation.
 */
package unnamed;

import androidx.paging.LoadStates;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFlow extends ContinuationImpl {
    public int firstArg;
    public int secondArg;
    public FlowSource source;
    public LoadStates firstStates;
    public LoadStates secondStates;
    public List items;
    public ItemCursor cursor;
    public LockHandle lock;
    public boolean flag;
    public Object result;
    public int label;
    public final FlowSource owner;

    public SuspendFlow(FlowSource flowSource, ContinuationImpl continuation) {
        super(continuation);
        this.owner = flowSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // call as a resumption of this frame, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The null, zero and false arguments fill the parameter slots; the real values come from
        // this frame's fields.
        return FlowSource.collectItems(this.owner, null, 0, 0, false, null, null, null, this);
    }
}
