/*
 * Continuation object for a suspending Ticker.execute call. Holding the result and a label between
 * suspensions lets that call resume where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public ConnectionHolder2 holder;
    public Object result;
    public int label;

    public SuspendStateMachine2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Setting the sign bit of label marks this as a resumption, letting the resumed call tell
        // it apart from a first entry.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Ticker.execute(null, null, this);
    }
}
