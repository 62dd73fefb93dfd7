package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation13 extends ContinuationImpl {
    public Object result;

    public int label;

    public RetryOutcome state;

    public boolean started;

    public final DataProvider owner;

    public SuspendContinuation13(DataProvider dataProvider, Continuation continuation) {
        super(continuation);
        owner = dataProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return DataProvider.load(owner, false, this);
    }
}
