package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope (kotlinx.coroutines' CoroutineScope): exposes the coroutine context for
 * whoever holds it.
 */
public interface CoroutineContextHolder extends CoroutineScope {
}
