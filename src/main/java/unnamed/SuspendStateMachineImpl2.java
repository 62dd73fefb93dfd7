package unnamed;

public final class SuspendStateMachineImpl2 extends Continuation3 {

    public final ConnectionParams owner;
    public RelayCandidate request;
    public int label;
    public Object result;

    public SuspendStateMachineImpl2(ConnectionParams owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
