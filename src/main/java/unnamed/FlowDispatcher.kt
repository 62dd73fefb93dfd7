/*
 * Routes each emitted value to one of eleven behaviours chosen by mode; first and second hold that
 * mode's targets and are cast to the expected types at every emit, so a mode paired with wrong
 * arguments fails there with ClassCastException. Some modes switch coroutine context before
 * invoking an action: the main dispatcher for modes 0 and 1, the worker's context for mode 7. The
 * others update state on the calling coroutine. Mode 10 forwards counts to startCollecting, which
 * uses first as a once-only flag. Any mode outside 0 to 10 goes to the work-constraints callback.
 */
package unnamed

import android.os.Build
import android.util.Log
import androidx.compose.material.ripple.RippleContainer
import androidx.compose.material.ripple.RippleHostView
import androidx.work.impl.model.WorkSpec
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.offline.data.toLocalFile
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity
import java.nio.file.Files
import java.nio.file.Path
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  按 mode 选择不同收集逻辑的 Flow 收集器
 */
class FlowDispatcher(@JvmField val mode: Int, @JvmField val first: Any?, @JvmField val second: Any?) : CollectedValue
{

    // Fixes mode 2, storing pendingDelays as first and the id as second, the order the mode-2
    // branch casts them in.
    constructor(id: String, pendingDelays: PendingDelays) : this(2, pendingDelays, id)

    // Reached from mode 10; first must be a BoolRef and second a CollectedValue. A count of zero
    // or below leaves the flag untouched.
    suspend fun startCollecting(countFromCollector: Int)
    {
        // 计数大于 0 且尚未开始时，只发送一次 START
        if (countFromCollector > 0)
        {
            if (!((first as BoolRef).value))
            {
                // The flag is set before the suspending emit, so any later call, including one
                // made while that emit is suspended, sends nothing more.
                first.value = true
                (second as CollectedValue).emit(ReplayCacheCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?)
    {
        when (mode)
        {
            // Modes 0 and 1 differ only in the owner cast (activity or fragment) and the last
            // action argument (2 or 3); both pass second as a String plus the emitted value.
            0 /* BaseShareFolderActivity */ ->
            {
                withContext(Dispatchers.Main)
                {
                    AccountLoadAction((first as BaseShareFolderActivity), (second as String), value, null, 2).invoke()
                }
            }

            1 ->
            {
                withContext(Dispatchers.Main)
                {
                    AccountLoadAction((first as ShareFolderBaseFragment), (second as String), value, null, 3).invoke()
                }
            }


            2 ->
            {
                val downloadBayToDownload = value as DeviceId
                val downloadBay = downloadBayToDownload.id
                // Only a DeviceId whose id equals the stored string completes every waiter; other
                // ids are ignored and the waiters stay pending.
                if (downloadBay == (second as String))
                {
                    Log.d("CXCP", "$downloadBayToDownload has become available! Notifying listeners...")

                    (first as PendingDelays).waiters.forEach()
                    { waiter -> (waiter as AvailabilityWaiter).complete(Unit) }
                }
            }

            3 ->
            {
                val event = value as SessionEvent
                when (event)
                {
                    is SessionStarted ->
                    {
                        val handle = (first as RequestHolder).request as JobHandle
                        val payload = event.payload
                        // Under stateLock the payload is stored and HandleLaunchTask launched only
                        // if the handle is neither CLOSING nor CLOSED, so a start arriving during
                        // shutdown is dropped.
                        synchronized(handle.stateLock) {
                            val state = handle.handleState
                            if (state != HandleState.CLOSING && state != HandleState.CLOSED) {
                                handle.current = payload
                                handle.scope.launch { HandleLaunchTask(handle, null, 0).invoke() }
                            }
                        }
                    }

                    is SessionStopped ->
                    {
                        ((first as RequestHolder).request as JobHandle).stop()
                    }

                    is SessionClosed ->
                    {
                        ((first as RequestHolder).request as JobHandle).stop()
                        // The job is stopped first. The session is then settled under its lock,
                        // and an already closed session is left unchanged and not signalled again.
                        val session = (second as ConnectionSession)
                        synchronized(session.lock) {
                            if (!session.isClosed()) {
                                val error = event.error
                                if (error != null) {
                                    session.lastError = error
                                    val code = error.code
                                    // Codes 6, 1 and 2 give DISCONNECTED, and any other code gives
                                    // ERROR (for example 3). A null error gives CLOSED without
                                    // touching lastError.
                                    if (code == 6 || code == 1 || code == 2) {
                                        session.connectionState = ConnectionState2.DISCONNECTED
                                        Log.d("CXCP", "$session is disconnected")
                                    } else {
                                        session.connectionState = ConnectionState2.ERROR
                                        Log.d("CXCP", "$session encountered error: $error")
                                    }
                                } else {
                                    session.connectionState = ConnectionState2.CLOSED
                                }
                                // Signalled and published after the new state is set, in every
                                // path where the session was still open.
                                session.closeSignal.signal()
                                session.publishState()
                            }
                        }
                    }
                }
            }

            4 ->
            {
                val interaction = value as UiInteraction
                val holder = second as InteractionStateHolder
                val activeInteractions = first as ObjectBuffer
                // Hover start, focus gained and press start are added; their end, lost and cancel
                // counterparts remove the interaction they reference; any other kind leaves the
                // buffer as is but still recomputes the flags.
                if (interaction !is HoverStart && interaction !is FocusGained && interaction !is PressStart)
                {
                    if (interaction is HoverEnd)
                    {
                        activeInteractions.remove(interaction.enter)
                    } else if (interaction is FocusLost)
                    {
                        activeInteractions.remove(interaction.focus)
                    } else if (interaction is PressEnd)
                    {
                        activeInteractions.remove(interaction.releasedPress)
                    } else if (interaction is PressCanceled)
                    {
                        activeInteractions.remove(interaction.canceledPress)
                    }
                } else
                {
                    activeInteractions.add(interaction)
                }
                val content = activeInteractions.content
                val size = activeInteractions.size
                // Flags are rebuilt from the whole buffer each time, with focus 1, hover 2 and
                // press 4. For example, hover and press active give 6, and an empty buffer gives
                // 0.
                var flag = 0
                for (index in 0 until size)
                {
                    val current = content[index] as UiInteraction
                    if (current is HoverStart)
                    {
                        flag = flag or 2
                    } else if (current is FocusGained)
                    {
                        flag = flag or 1
                    } else if (current is PressStart)
                    {
                        flag = flag or 4
                    }
                }
                holder.activeFlags.update(flag)
            }

            5 ->
            {
                val path = value as Path
                // Directories go to the first list and every other path to the second, including
                // one that does not exist. A path whose toLocalFile is null is dropped.
                if (Files.isDirectory(path))
                {
                    path.toLocalFile()?.let { (first as ArrayList<LocalFile>).add(it) }
                } else
                {
                    path.toLocalFile()?.let { (second as ArrayList<LocalFile>).add(it) }
                }

            }

            6 ->
            {
                BreadCrumbController.handleItem((first) as BreadCrumbController, (second) as BreadCrumbTarget, (value) as BreadCrumbItem)
            }

            7 ->
            {
                val update = value as PagingUpdate
                // The verbose message is only built when the Paging tag allows VERBOSE. The update
                // is then handled in the worker's own context, with second as the receiver.
                if (Build.ID != null && Log.isLoggable("Paging", Log.VERBOSE))
                {
                    val message = "Collected $update"
                    Log.v("Paging", message, null)
                }
                val worker = first as PagingWorker
                withContext(worker.context)
                {
                    AdapterTestCoroutine(update, worker, (second) as PagingReceiver, null, 26).invoke()
                }
            }

            8 ->
            {
                val interaction = value as UiInteraction
                val node = first as PressRippleNode
                if (interaction is PressStart)
                {
                    // The container is created from containerOwner on the first press and cached
                    // on the node, so later presses reuse it.
                    var container: RippleContainer? = node.rippleContainer
                    if (container == null)
                    {
                        container = RippleContainerFactory.obtain(node.containerOwner)
                        node.rippleContainer = container
                    }
                    val view: RippleHostView = container.a(node)
                    view.b(interaction, node.bounded, node.rippleSize, node.rippleRadius, node.colorState.value.packed,
                            node.alphaState.value.pressedAlpha, node.invalidateCallback)
                    // Stored so that PressEnd and PressCanceled can call d on it; if nothing is
                    // stored, those events do nothing.
                    node.hostViewState.value = view
                } else if (interaction is PressEnd)
                {
                    node.hostViewState.value?.d()
                } else if (interaction is PressCanceled)
                {
                    node.hostViewState.value?.d()
                } else
                {
                    // Only interactions other than start, end and cancel presses reach
                    // interactionLayer, and only this path casts second to NodeScope.
                    val scope = second as NodeScope
                    node.interactionLayer.handle(interaction, scope)
                }
            }

            9 ->
            {
                val interaction = value as UiInteraction
                val node = first as RippleModifierNode
                if (interaction is PressEvent)
                {
                    // Presses arriving before sizeReady are queued in pendingPresses instead of
                    // being handled.
                    if (node.sizeReady)
                    {
                        node.handlePress(interaction)
                    } else
                    {
                        node.pendingPresses.add(interaction)
                    }
                } else
                {
                    val scope = second as NodeScope
                    var layer = node.stateLayer
                    if (layer == null)
                    {
                        // The layer is created on the first non-press interaction, and the node is
                        // invalidated before it is cached.
                        layer = InteractionLayer(node.isBounded, node.alphaProvider)
                        NodeDrawing.invalidate(node)
                        node.stateLayer = layer
                    }
                    layer.handle(interaction, scope)
                }
            }

            10 ->
            {
                // The count is truncated by toInt, so 2.9 becomes 2 and still triggers START.
                startCollecting((value as Number).toInt())
            }

            else ->
            {
                (first as WorkConstraintsCallback).onStateChanged((second as WorkSpec), (value) as WorkConstraintsStatus)
            }

        }
    }
}
