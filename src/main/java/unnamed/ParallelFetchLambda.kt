/*
 * Fetches from one of three sources chosen by branch and passes successes to the collector; calls
 * share an atomic pending count, so failure is reported once, by the last failing call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun parallelFetchLambda(branch: Int, fetcher: Fetcher, target: String, collector: ResultCollector, pending: AtomicInteger) {
    try {
        // Any branch other than 0 or 1 uses the third source.
        val result = when (branch) {
            0 -> fetcher.fetchFromFirstSource(target)
            1 -> fetcher.fetchFromSecondSource(target)
            else -> fetcher.fetchFromThirdSource(target)
        }

        if (result.response.isSuccessful && result.body != null) {
            collector.onResult(result)
            return
        }

        // Report a failure only once every pending call has failed.
        val remaining = pending.decrementAndGet()
        if (remaining == 0) {
            collector.onFailure(Exception("ALL calls failed"), false)
        }
    } catch (e: Exception) {
        // Thrown errors count down the same counter as unsuccessful responses.
        val remaining = pending.decrementAndGet()

        if (remaining == 0) {
            collector.onFailure(Exception("ALL calls failed"), false)
        }
    }
}
