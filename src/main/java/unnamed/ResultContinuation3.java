package unnamed;

/**
 * Continuation used when the collector suspends. A resumed run hands a non-suspended result back
 * wrapped in a ResultValue.
 */
public final class ResultContinuation3 extends Continuation3 {

    public Object result;
    public int label;
    public final ResultCollector collector;

    public ResultContinuation3(ResultCollector collector, Continuation3 completion) {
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
