package unnamed;

public final class EventApiContinuation extends Continuation3 {
    public final EventApi api;
    public int label;
    public Object result;

    public EventApiContinuation(EventApi eventApi, Continuation3 continuation) {
        this.api = eventApi;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.api.request(null, this);
    }
}
