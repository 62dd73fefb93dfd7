/*
 * Continuation for a suspending StepRunner.run call. Its fields keep run's locals while it is
 * suspended; on resume it stores the result and re-enters run, passing itself.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSuspendContinuation extends ContinuationImpl {
    public StepState state;
    public final StepRunner owner;
    public StepResult result = null;
    public String key = null;
    public Iterator iterator = null;
    public Object value = null;
    public int label = 0;

    public ResumeSuspendContinuation(StepRunner stepRunner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit of label tells run that this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, null, this);
    }
}
