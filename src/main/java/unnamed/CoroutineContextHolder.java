package unnamed;

/**
 * Exposes the coroutine context for whoever holds it.
 */
public interface CoroutineContextHolder {
    tv0 getCoroutineContext();
}
