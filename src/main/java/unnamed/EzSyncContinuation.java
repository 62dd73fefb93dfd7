/*
 * Holds the resume state for a suspending call into Scheduler.execute: it records the result, sets
 * the label's high bit and re-enters execute with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EzSyncContinuation extends Continuation2 {
    public ConnectionHolder2 owner;
    public Object value;
    /**
     * Records where execution resumes; the high bit is set only on resumption.
     */
    public int label;

    public EzSyncContinuation(Continuation con) {
        super(con);
    }

    @Override public final Object invokeSuspend(final Object result) {
        this.value = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return Scheduler.execute(null, null, this);
    }
}
