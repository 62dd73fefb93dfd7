/*
 * Continuation frame for the suspending ResultProducer.produce, holding its saved locals and label
 * across suspension. On resumption invokeSuspend stores the result and sets the label's sign bit
 * to mark a resume. It then re-enters produce with null arguments, taking the real state from this
 * frame.
 */
package unnamed;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {
    public Object savedValue;
    public Serializable savedSerializable;
    public int savedInt;
    public final ResultProducer owner;
    public int label;
    public Object result;

    public SuspendResultContinuation(ResultProducer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.produce(null, null, this);
    }
}
