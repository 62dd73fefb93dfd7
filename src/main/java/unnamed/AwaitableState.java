package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.selects.SelectClause1;

public interface AwaitableState extends JobHandle {
    /**
     * Suspends until a result is available.
     */
    Object awaitResult(Continuation Continuation);

    Object currentValue();

    SelectClause1 getFlow();
}
