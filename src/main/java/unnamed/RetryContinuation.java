package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryContinuation
extends Continuation3 {
    public final FlowCollectWrapper wrapper;
    public int label;
    public Object result;

    public RetryContinuation(FlowCollectWrapper flowCollectWrapper, Continuation continuation) {
        this.wrapper = flowCollectWrapper;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.emit(null, this);
    }
}
