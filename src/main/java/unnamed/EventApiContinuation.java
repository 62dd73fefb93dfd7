/*
 * Resumption state for a suspended EventApi.request call; on resume it saves the result, sets the
 * sign bit of label and re-enters request with a null argument and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventApiContinuation extends ContinuationImpl {
    public final EventApi api;
    public int label;
    public Object result;

    public EventApiContinuation(EventApi eventApi, ContinuationImpl continuation) {
        super(continuation);
        this.api = eventApi;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.api.request(null, this);
    }
}
