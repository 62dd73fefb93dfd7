package unnamed;

import kotlin.coroutines.Continuation;

public final class DelayContinuation extends Continuation3 {
    public Object result;
    public int label;

    public DelayContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        DelayRunner.delay(this);
        return CoroutineState.COROUTINE_SUSPENDED;
    }
}
