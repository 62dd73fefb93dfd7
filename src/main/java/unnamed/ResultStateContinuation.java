/*
 * A continuation frame for ProducerAwait.awaitClose that holds an input and a flow. Resuming
 * stores the result, sets the sign bit of labelState, and calls awaitClose with null arguments and
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ResultStateContinuation extends BaseContinuation {
    public Object input;
    public int labelState;
    public Function0 flow;

    public ResultStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.labelState |= Integer.MIN_VALUE;
        return ProducerAwait.awaitClose(null, null, this);
    }
}
