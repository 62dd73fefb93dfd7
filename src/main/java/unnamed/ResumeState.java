/*
 * Holds the resume state for a suspending call into State.await; on resumption it stores the
 * result, sets the label's high bit and re-enters await with null, 0L and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeState extends Continuation2 {
    public Node owner;
    public Object value;
    public Flow state;
    public int label;

    public ResumeState(Continuation con) {
        super(con);
    }

    @Override public final Object invokeSuspend(final Object result) {
        this.value = result;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return State.await(null, 0L, this);
    }
}
