/*
 * Continuation state for a suspending ResultCollector.collect call: invokeSuspend stores the
 * resumed result, marks the label and re-enters collect. A finished value comes back wrapped in
 * ResultValue, while the suspension marker is passed on unchanged.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {

    public Object result;
    public int label;
    public final ResultCollector collector;

    public ResultContinuation3(ResultCollector collector, ContinuationImpl completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        Object value = ResultCollector.collect(this.collector, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultValue(value);
    }
}
