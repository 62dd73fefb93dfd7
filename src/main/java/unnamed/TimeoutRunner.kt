/*
 * Groups helpers for ordering packed values and for running a block with a timeout.
 * withTimeoutOrNull creates a TimeoutCoroutine and passes it to runTimeoutBlock, which schedules
 * the timeout, disposes it on completion and starts the block undispatched.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException

object TimeoutRunner {
    // The packed value holds a float in the upper 32 bits and flags in bits 0 and 1.
    @JvmStatic
    fun compareTimestamps(first: Long, second: Long): Int {
        val firstFlag = hasFirstFlag(first)
        // A differing bit 0 decides first: the value with bit 0 set sorts before the other.
        if (firstFlag != hasFirstFlag(second)) return if (firstFlag) -1 else 1
        
        val sign = Math.signum(extractFloat(first) - extractFloat(second)).toInt()
        // When both floats are non-negative and bit 1 differs, bit 1 outranks the float, so 3.0
        // with bit 1 set still sorts before 1.0 without it.
        if (Math.min(extractFloat(first), extractFloat(second)) < 0.0f || hasSecondFlag(first) == hasSecondFlag(second)) {
            return sign
        }
        return if (hasSecondFlag(first)) -1 else 1
    }

    @JvmStatic
    fun extractFloat(packed: Long): Float {
        return java.lang.Float.intBitsToFloat((packed shr 32).toInt())
    }

    @JvmStatic
    fun hasSecondFlag(packed: Long): Boolean {
        return (packed and 2L) != 0L
    }

    @JvmStatic
    fun hasFirstFlag(packed: Long): Boolean {
        return (packed and 1L) != 0L
    }

    @JvmStatic
    fun runTimeoutBlock(coroutine: TimeoutCoroutine, block: Combiner): Any? {
        val handle: Releasable = DelayRunner.getDelay(coroutine.uCont.context).invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
        // Completion of the coroutine disposes the timeout handle, so a block that finishes in
        // time leaves no pending timeout behind.
        JobCoordinator.invokeOnCompletion(coroutine, true, DisposeHandler(0, handle))
        return UndispatchedStarter.startOrReturn(coroutine, false, coroutine, block)
    }

    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    suspend fun withTimeoutOrNull(timeMillis: Long, block: Combiner): Any? {
        // A zero or negative time returns null without running the block.
        if (timeMillis <= 0L) return null
        
        val holder = RequestHolder()
        return try {
            suspendCoroutineUninterceptedOrReturn { cont ->
                val coroutine = TimeoutCoroutine(timeMillis, cont)
                holder.value = coroutine
                runTimeoutBlock(coroutine, block)
            }
        } catch (e: TimeoutCancellationException) {
            // Only the timeout raised by this call yields null.
            if (e.coroutine !== holder.value) {
                throw e
            }
            null
        }
    }
}
