package unnamed;

public final class ResumeContinuation4 extends Continuation3 {

    public int resultBits;
    public final Refresher owner;
    public Object value;

    public ResumeContinuation4(Refresher owner, Continuation3 completion) {
        this.owner = owner;
        super(completion);
    }

    @java.lang.Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.resultBits |= -2147483648;
        return this.owner.refresh(null, this);
    }
}
