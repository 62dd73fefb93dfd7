package unnamed;

public final class NestedFlingContinuation extends Continuation3 {
    public final NestedFlingDispatcher dispatcher;
    public int label;
    public Object result;

    public NestedFlingContinuation(NestedFlingDispatcher nestedFlingDispatcher, Continuation3 continuation) {
        this.dispatcher = nestedFlingDispatcher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatchFling(0L, 0L, this);
    }
}
