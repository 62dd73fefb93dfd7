/*
 * Cases of SuspendDispatch that copy library internals and that no file constructs: 0 collects
 * Compose's interactions (hover, focus, press) into a state list (androidx.compose.foundation's
 * interaction collectors), 4 forwards each value to a send channel (kotlinx.coroutines' sending
 * collector). Moved verbatim; not built (stays out).
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class SuspendDispatchLibraryCopies(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) {
    /**
     * Wraps a send port as kind 4, which forwards every value to it unchanged.
     */
    constructor(channel: SendPort) : this(kind = 4, payload = channel)

    suspend fun emit(value: Any?) {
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
            4 -> {
                val dispatch = payload as SendPort
                dispatch.send(value)
            }
        }
    }
}
