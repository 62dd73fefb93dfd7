package unnamed;

public final class SuspendWrapper extends Continuation3 {
    public boolean started;
    public ClosableFile lastState;
    public Object result;
    public int label;
    public final LastKnownCursorManager owner;

    public SuspendWrapper(LastKnownCursorManager lastKnownCursorManager, Continuation3 continuation) {
        super(continuation);
        this.owner = lastKnownCursorManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.report(null, this);
    }
}
