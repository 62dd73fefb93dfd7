/*
 * Cases of SuspendDispatch waiting for their host classes to come into the build; each goes back
 * into SuspendDispatch's when when its host comes in. Moved verbatim; not built (stays out).
 * No file in the tree constructs these kinds yet; the classes they name (ConnectionStatePipe,
 * EventRelay, CertificateDetailActivity, AutoRefresher, RecordListState, EventProducer,
 * SignalReceiver, CommandQueue, FloatStateHolder) exist nowhere in the tree.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.velveza.aidata.plus.task.backup.media.data.RecordData
import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity

import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * Routes each emitted value by kind to the payload it was built with. Both value and payload are
 * cast to the types that kind expects, so a value or payload of the wrong type for the kind throws
 * ClassCastException instead of being skipped.
 */
internal class SuspendDispatchPendingCases(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) {
    suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 1 hands the connection state to emitFrom, which uses the payload as the pipe.
            1 -> {
                val frame = value as ConnectionState
                emitFrom(df = frame)
            }
            // Kind 2: updates and progress go to the relay's events flow unchanged, while a
            // finished event sends only Unit to completions, so collectors of completions learn
            // that the relay ended but not what it carried.
            2 -> {
                val state = value as RelayEvent
                val api = payload as EventRelay
                when (state) {
                    is RelayUpdate -> api.events.emit(state)
                    is RelayProgress -> api.events.emit(state)
                    is RelayFinished -> api.completions.emit(Unit)
                }
            }
            // Kind 3 reads viewModelLazy.value, which creates the model on first use. The new
            // certificate list is set on the model before refresh(), so the refresh sees it.
            3 -> {
                val certificates = value as List<*>
                val activity = payload as CertificateDetailActivity
                val viewModel = activity.viewModelLazy.value as CertificateListModel
                viewModel.items = certificates
                viewModel.refresh()
            }
            // Kind 5 reloads, with true, on each Unit tick unless the state holder's current state
            // is stopped.
            5 -> {
                value as Unit
                val data = payload as AutoRefresher
                if (data.stateHolder.current() !is StoppedState) {
                    AutoRefresher.reload(data, true)
                }
            }
            // Kind 6 rebuilds the record list against the latest task progress list, matching by
            // remote path; the first matching task wins. hasActiveTasks is reset to false first
            // and raised by any row still active, so it reflects only this pass.
            6 -> {
                val values = value as List<*>
                val list: MutableList<RecordData> = ArrayList()
                val binding = payload as RecordListState
                binding.hasActiveTasks = false
                for (el in binding.sourceList) {
                    val data = el as RecordData
                    val task = values.firstOrNull {
                        (it as TaskProgress).remotePath() == data.remotePath
                    } as TaskProgress?
                    val update = if (task != null) {
                        // A row is copied only when one of its three counts changed; otherwise the
                        // same instance is kept.
                        if (data.waitTaskCount == task.waitCount() &&
                            data.successTaskCount == task.successCount() &&
                            data.failTaskCount == task.failCount()
                        ) {
                            data
                        } else {
                            data.copy(
                                waitTaskCount = task.waitCount(),
                                successTaskCount = task.successCount(),
                                failTaskCount = task.failCount(),
                            )
                        }
                    } else {
                        data
                    }
                    // Only waiting or successful tasks count as active. A row with wait 0, success
                    // 0, fail 2 leaves hasActiveTasks false.
                    if (update.waitTaskCount > 0 || update.successTaskCount > 0) {
                        binding.hasActiveTasks = true
                    }
                    list += update
                }
                (binding.recordsFlow.value as EventStream).emit(
                    ListResult.of(list),
                )
            }
            8 -> sendSafely(item = value as BroadcastEvent)
            9 -> {
                val dispatch = payload as SignalReceiver
                dispatch.accept(value as Unit)
            }
            // Kind 10 runs under the queue's lock. For a handle command, the wrapped TrackedHandle
            // is stored as currentHandle before the rewrapped command is posted, so no other
            // holder of the lock sees one step without the other.
            10 -> {
                val message = value as Command
                val manager = payload as CommandQueue
                synchronized(lock = manager.lock) {
                    if (message is HandleCommand) {
                        val player = TrackedHandle(
                            message.handle as RawHandle,
                        ).also {
                            manager.currentHandle = it
                        }
                        manager.post(
                            HandleCommand(player),
                        )
                    } else {
                        manager.post(message)
                    }
                }
            }
            else -> {
                // Any other kind takes the value as a Number; an Int 3 becomes 3.0f before it
                // updates the state.
                val volume = (value as Number).toFloat()
                val dispatch = payload as FloatStateHolder
                dispatch.state.update(
                    volume,
                )
            }
        }
    }

    /**
     * Emits to the stream before the handler acts, so stream collectors are offered each state
     * first.
     */
    suspend fun emitFrom(df: ConnectionState) {
        (payload as ConnectionStatePipe).stream.emit(df)
        (payload as ConnectionStatePipe).handler.handle(df)
    }

    /**
     * send suspends until the channel takes the item. Only the closed-channel error is swallowed;
     * any other exception, cancellation included, propagates to the caller.
     */
    suspend fun sendSafely(item: BroadcastEvent) {
        try {
            (payload as EventProducer).channel.send(item)
        } catch (_: ClosedSendChannelException) {
            // Sending to a closed channel is ignored.
        }
    }
}
