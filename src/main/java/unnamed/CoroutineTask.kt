package unnamed

import android.util.Log

import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.viewinterop.AndroidViewHolder

import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity

/**
 * One suspendable task whose behaviour is chosen by the flag; the peer argument is cast to a
 * different type per flag, so a mismatched pair fails with ClassCastException.
 */
class CoroutineTask(
    millisInput_A: Long,
    peerInfo_A: Any,
    flagDelay_A: Int
) {
    /** Selects which task variant [invokeSuspend] runs */
    private val taskFlag = flagDelay_A
    private val targetPeer = peerInfo_A
    private val millis = millisInput_A

    suspend fun invokeSuspend() {

        when (taskFlag) {

            0 -> {
                val peerInfo = targetPeer as AndroidViewHolder
                peerInfo.V.dispatchFling(millis)
            }
            1 -> {
                DelayRunner.b(millis)

                val peerInfo = targetPeer as ConnectionSession

                // Restarts the session unless it is closed or in a state that skips restarting
                synchronized(peerInfo.lock) {
                    val isRun      = !peerInfo.isClosed()
                    // A stopped or closed session is left alone so the delayed restart cannot
                    // revive a session that was shut down on purpose.
                    val isNotRetry = (peerInfo.state != ConstantState.STATE_STOPPED) &&
                            (peerInfo.state != ConstantState.STATE_CLOSED)

                    if (isRun && isNotRetry) {
                        Log.d("CXCP", "Restarting $peerInfo...")

                        // The current instance is stopped before the state reset and start, all
                        // under the lock, so two runs never overlap.
                        peerInfo.current.stop()

                        ConnectionSession.resetState(peerInfo)

                        peerInfo.start()
                    }
                }
            }

            2 -> {
                val peerInfo = targetPeer as EzSyncFullScreenActivity

                // Collects the view model's flow for this value into the activity
                val statusFlow: ValueFlow = BlockFlow(EzSyncFlowBlock(peerInfo.mViewModel, millis, null))
                statusFlow.collect(FullScreenCollector(peerInfo, millis))
            }
            else -> {
                // Waits out the timeout in two steps, then fails the pending awaiter
                DelayRunner.b(millis - 8)
                DelayRunner.b(8)
                val peerInfo = targetPeer as TimerScope
                // Nothing is resumed when no awaiter is pending.
                peerInfo.awaiter?.resumeWith(Result.failure(PointerEventTimeoutCancellationException(millis)))
            }
        }
    }
}
