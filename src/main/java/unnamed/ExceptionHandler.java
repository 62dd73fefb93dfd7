/*
 * Coroutine context element that works as a CoroutineExceptionHandler.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    /**
     * The element is stored under the key given here; coroutines look the handler up under
     * CoroutineExceptionHandler's key.
     */
    public ExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
