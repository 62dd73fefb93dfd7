/*
 * Marker values for coroutine results; PagingAdapter.submitData returns COROUTINE_SUSPENDED when
 * it suspends.
 */
package unnamed;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
