/*
 * A resumable continuation for RetryOwner. invokeSuspend stores the result, ORs the sign bit into
 * label while keeping its low bits, and re-enters RetryOwner.execute with itself.
 */
package unnamed;

public final class SuspendResumeContinuation2 extends Continuation2 {
    public final RetryOwner owner;
    public RetryJob job;
    public Object result;
    public int label;

    public SuspendResumeContinuation2(RetryOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RetryOwner.execute(this.owner, null, (Continuation2) this);
    }
}
