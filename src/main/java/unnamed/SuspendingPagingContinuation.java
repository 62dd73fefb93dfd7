/*
 * Resumption state for PagingCoordinator.load. invokeSuspend records the result, sets the sign bit
 * of stateBits, and calls load again with null for all four leading arguments. That leaves this
 * object, with its query, items and cursor fields, as the only carrier of state into the resumed
 * call.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendingPagingContinuation extends ContinuationImpl {
    public String query;
    public List items;
    public CoroutineScope cursor;
    public Object result;
    public int stateBits;
    public final PagingCoordinator outer;

    public SuspendingPagingContinuation(PagingCoordinator coordinator, ContinuationImpl continuation) {
        super(continuation);
        this.outer = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return outer.load(null, null, null, null, this);
    }
}
