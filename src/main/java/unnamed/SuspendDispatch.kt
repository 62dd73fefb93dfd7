package unnamed

import android.widget.ProgressBar

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.velveza.aidata.plus.task.backup.media.data.RecordData
import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity
import com.velveza.libraryasustormonitor.nas.NasRemoveVolumeActivity

import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * One collector shared by several call sites; kind picks which cast of payload and value applies,
 * so each kind must be built with the matching payload type or emit throws ClassCastException.
 */
class SuspendDispatch(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Collector {
    /**
     * Wraps a send port as kind 4, which forwards every value to it unchanged.
     */
    constructor(channel: SendPort) : this(kind = 4, payload = channel)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as UiInteraction
                val items = payload as SnapshotStateList<Any>
                when (item) {
                    is HoverEntered -> items += item
                    is HoverExited -> items -= item.entered
                    is FocusGained -> items += item
                    is FocusLost -> items -= item.gained
                    is PressStarted -> items += item
                    is PressReleased -> items -= item.press
                    is PressCancelled -> items -= item.press
                    else -> Unit
                }
            }
            1 -> {
                val frame = value as ConnectionState
                emitFrom(df = frame)
            }
            2 -> {
                val state = value as RelayEvent
                val api = payload as EventRelay
                when (state) {
                    is RelayUpdate -> api.events.emit(state)
                    is RelayProgress -> api.events.emit(state)
                    is RelayFinished -> api.completions.emit(Unit)
                }
            }
            3 -> {
                val certificates = value as List<*>
                val activity = payload as CertificateDetailActivity
                val viewModel = activity.viewModelLazy.value as CertificateListModel
                viewModel.items = certificates
                viewModel.refresh()
            }
            4 -> {
                val dispatch = payload as SendPort
                dispatch.send(value)
            }
            5 -> {
                value as Unit
                val data = payload as AutoRefresher
                // A unit signal reloads only while the refresher is not stopped; after stop,
                // signals are ignored.
                if (data.stateHolder.current() !is StoppedState) {
                    AutoRefresher.reload(data, true)
                }
            }
            6 -> {
                val values = value as List<*>
                val list: MutableList<RecordData> = ArrayList()
                val binding = payload as RecordListState
                // Reset before the scan; any record with waiting or successful tasks sets it back
                // to true, so an empty source list leaves it false.
                binding.hasActiveTasks = false
                for (el in binding.sourceList) {
                    val data = el as RecordData
                    // A record with no matching remote path keeps its old counts rather than being
                    // cleared.
                    val task = values.firstOrNull {
                        (it as TaskProgress).remotePath() == data.remotePath
                    } as TaskProgress?
                    val update = if (task != null) {
                        // Reuses the existing record when all three counts match, so unchanged
                        // rows keep their identity and only changed rows become new copies.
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
                    if (update.waitTaskCount > 0 || update.successTaskCount > 0) {
                        binding.hasActiveTasks = true
                    }
                    list += update
                }
                (binding.recordsFlow.value as EventStream).emit(
                    ListResult.of(list),
                )
            }
            7 -> {
                val state = value as RemoveVolumeState
                val activity = payload as NasRemoveVolumeActivity
                if (state is RemoveVolumeProgress) {
                    val number = state.value as Number
                    // A negative progress value means removal finished: stop the progress job,
                    // show the bar full at 100 and report REMOVED.
                    if (number.toInt() < 0) {
                        val viewModel = activity.viewModel()
                        viewModel.progressJob?.cancel(
                            null,
                        )
                        val binding = activity.binding
                        (binding.progressBar as ProgressBar).progress = 100
                        val launcher = activity.resultDispatcher()
                        launcher.dispatch(activity, VolumeResult.REMOVED)
                    } else {
                        val binding = activity.binding
                        (binding.progressBar as ProgressBar).progress = number.toInt()
                    }
                } else {
                    // Only progress and failure states are handled; any other state throws rather
                    // than being silently dropped.
                    if (state !is RemoveVolumeFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    val error = state
                    ErrorDialogs.show(
                        activity,
                        error.title,
                        error.message,
                        ActivityAction(
                            0xf,
                            activity,
                        ),
                    )
                }
            }
            8 -> sendSafely(item = value as BroadcastEvent)
            9 -> {
                val dispatch = payload as SignalReceiver
                dispatch.accept(value as Unit)
            }
            10 -> {
                val message = value as Command
                val manager = payload as CommandQueue
                // Recording the new handle and posting its command happen under one lock, so
                // currentHandle and the queued command stay consistent across threads.
                synchronized(lock = manager.lock) {
                    if (message is HandleCommand) {
                        // The raw handle is wrapped before posting, and the wrapper, not the raw
                        // handle, becomes currentHandle.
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
                // Any unrecognised kind is treated as a numeric value stored as a float.
                val volume = (value as Number).toFloat()
                val dispatch = payload as FloatStateHolder
                dispatch.state.update(
                    volume,
                )
            }
        }
    }

    /**
     * The state is emitted to the stream before the handler sees it, so stream collectors get it
     * first.
     */
    suspend fun emitFrom(df: ConnectionState) {
        (payload as ConnectionStatePipe).stream.emit(df)
        (payload as ConnectionStatePipe).handler.handle(df)
    }

    /**
     * A closed channel means the producer is gone; the event is dropped instead of failing the
     * caller.
     */
    suspend fun sendSafely(item: BroadcastEvent) {
        try {
            (payload as EventProducer).channel.send(item)
        } catch (_: ClosedSendChannelException) {
            // Sending to a closed channel is ignored.
        }
    }
}
