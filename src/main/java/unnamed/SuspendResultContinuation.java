package unnamed;

import java.io.Serializable;

public final class SuspendResultContinuation extends Continuation3 {
    public Object savedValue;
    public Serializable savedSerializable;
    public int savedInt;
    public final ResultProducer owner;
    public int label;
    public Object result;

    public SuspendResultContinuation(ResultProducer owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells produce that it is resuming this continuation rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.produce(null, null, this);
    }
}
