package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for AsyncLoader.load. When resumed it keeps the incoming result, sets the sign bit
 * of label to mark a resumption, and re-enters load with itself as the continuation.
 */
public final class ContinuationState2 extends ContinuationImpl {
    public int state;
    public final AsyncLoader this$0;
    public Object result;
    public int label;

    public ContinuationState2(AsyncLoader loader, ContinuationImpl completion) {
        super(completion);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        return this.this$0.load(this);
    }
}
