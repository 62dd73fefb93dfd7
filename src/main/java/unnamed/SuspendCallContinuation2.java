package unnamed;

/**
 * Resume holder for the owner's execute; the sign bit in label marks a resume.
 */
public final class SuspendCallContinuation2 extends Continuation3 {
    public int label;
    public final SortOptionsBinding owner;
    public SortOptionsBinding key = null;
    public Object value = null;

    public SuspendCallContinuation2(SortOptionsBinding sortOptionsBinding, Continuation3 continuation) {
        super(continuation);
        this.owner = sortOptionsBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, this);
    }
}
