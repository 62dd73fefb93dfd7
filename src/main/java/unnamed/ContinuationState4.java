/*
 * Continuation frame for a suspending call in PendingOperation. On resume it keeps the result,
 * sets the label's top bit, and re-enters PendingOperation.resume with itself so that call can
 * continue from its saved state.
 */
package unnamed;

public final class ContinuationState4 extends Continuation2 {
    public StateSlot delegate;
    public final PendingOperation owner;
    public Object result;
    public int label;

    public ContinuationState4(PendingOperation owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as resumed before re-entering the suspend function
        this.label |= 0x80000000;
        return PendingOperation.resume(this.owner, this);
    }
}
