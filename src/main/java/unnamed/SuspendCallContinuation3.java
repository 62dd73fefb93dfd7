/*
 * Continuation object that stores a resumed result and calls back into its owner's run.
 */
package unnamed;

public final class SuspendCallContinuation3 extends hv0 {
    /**
     * The high bit is set on each resume; the lower bits are kept as they were.
     */
    public int label;
    public final SuspendOwner owner;
    public Object result;
    public CallState tmp0_this;

    public SuspendCallContinuation3(SuspendOwner suspendOwner, hv0 continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The four nulls stand in for run's other arguments; this continuation is passed last,
        // carrying result and label.
        return this.owner.run(null, null, null, null, this);
    }
}
