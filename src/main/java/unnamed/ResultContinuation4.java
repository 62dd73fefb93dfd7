package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumes the owner by passing this continuation back, so execution continues from the stored
 * result and flags.
 */
public final class ResultContinuation4 extends ContinuationImpl {
    public Object result;
    public int flags;
    public final DelayedAction owner;

    public ResultContinuation4(DelayedAction object, ContinuationImpl object2) {
        super(object2);
        this.owner = object;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the top bit of the state flags before re-entering the owner.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.execute(0L, this);
    }
}
