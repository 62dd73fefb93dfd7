package unnamed;

public final class RequestContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final RequestExecutor function;

    public RequestContinuation(RequestExecutor function, Continuation3 continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.function.execute(null, this);
    }
}
