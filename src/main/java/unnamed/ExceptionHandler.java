package unnamed;

/**
 * Coroutine context element whose handler swallows every uncaught exception without logging or
 * rethrowing.
 */
public final class ExceptionHandler extends AbstractCoroutineElement implements CoroutineErrorHandler {
    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void handleException(CoroutineContextHolder2 context, Throwable exception) {
    }

    public ExceptionHandler(ContextElementKey key) {
        super(key);
    }
}
