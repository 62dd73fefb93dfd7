/*
 * Continuation for RetryOperation.execute. v keeps the resumed result, sets label's top bit and
 * calls execute again on the same outer operation with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendRetryContinuation extends hv0 {
    public final RetryOperation outer;
    public Object result;
    public int label;

    public SuspendRetryContinuation(RetryOperation retryOperation, Continuation continuation) {
        super(continuation);
        this.outer = retryOperation;
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.outer.execute(null, this);
    }
}
