package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Coroutine context element whose handler swallows every uncaught exception without logging or
 * rethrowing.
 */
public final class ExceptionHandler extends AbstractCoroutineElement implements CoroutineErrorHandler {
    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    public ExceptionHandler(ContextElementKey key) {
        super(key);
    }
}
