package unnamed

import kotlinx.coroutines.launch

/**
 * Keeps the start marker of an event in progress and emits the matching end
 * marker when the event ends, on stop or on release.
 */
class PendingStateController : AbstractMeasurePolicy(), PlaybackListener {

    var sink: EventSink? = null

    var pending: PendingStart? = null

    suspend fun emitEnd() {
        val currentPending = pending
        // Clearing only after the emit means a suspended emit leaves the marker pending until it
        // finishes.
        if (currentPending != null) {
            sink!!.emit(PendingEnd(currentPending))
            pending = null
        }
    }

    /** Emits a new start marker unless one is already pending. */
    suspend fun emitStart() {
        // A second start is never emitted while the first is still open.
        if (pending == null) {
            val start = PendingStart()
            sink!!.emit(start)
            pending = start
        }
    }

    /** Ends the pending marker without suspending. */
    fun tryEmitEnd() {
        val currentPending = pending
        if (currentPending != null) {
            val flushed = PendingEnd(currentPending)
            // The non-suspending emit's result is ignored, so the end marker can be dropped, but
            // the marker is cleared either way.
            sink!!.tryEmit(flushed)
            pending = null
        }
    }

    override fun onEvent(b: EventSource, c: LaunchStage, l: Long) {
        // Only main-stage events with types 4 or 5 start a launch; all others do nothing.
        if (c == LaunchStage.Main) {
            when (b.type) {
                4 -> coroutineScope().launch(block = PendingEventLaunch(this, null, 0))
                5 -> coroutineScope().launch(block = PendingEventLaunch(this, null, 1))
            }
        }
    }

    override fun onStop() {
        tryEmitEnd()
    }

    override fun release() {
        tryEmitEnd()
    }
}
