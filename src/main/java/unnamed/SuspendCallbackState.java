/*
 * Holds the state of a RequestExecutor.resumeAfter call across suspension, including a saved time.
 * On resume it stores the result, sets the top bit of label, and re-enters resumeAfter with 0 and
 * this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallbackState extends ContinuationImpl {
    public Object result;
    public int label;
    public long savedTime;
    public final RequestExecutor owner;

    public SuspendCallbackState(RequestExecutor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeAfter(0L, this);
    }
}
