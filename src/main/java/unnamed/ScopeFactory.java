package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Builds a coroutine scope from a context (kotlinx.coroutines' CoroutineScope(context)): a job is
 * added when the context has none, so the scope can be cancelled as a whole.
 */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static ContextScope create(CoroutineContext context) {
        return new ContextScope(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    public static ContextScope newScope(CoroutineContext context) {
        return create(context);
    }
}
