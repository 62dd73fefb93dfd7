package unnamed;

import kotlin.coroutines.Continuation;

public interface AwaitableState extends JobHandle {
    /**
     * Suspends until a result is available.
     */
    Object awaitResult(Continuation Continuation);

    Object currentValue();

    Initializer getFlow();
}
