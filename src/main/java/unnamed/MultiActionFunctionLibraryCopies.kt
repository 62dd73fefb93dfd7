/*
 * Carries out one of several small actions on a stored target, chosen by kind. invoke casts state
 * and its argument p1 to the types that kind expects, so a kind paired with the wrong types fails
 * with a ClassCastException. Kind 2 scrolls a drag by a pixel delta and returns the amount it
 * used. Other kinds return a dispose action, a value, a descriptor label or a traversal decision.
 * The remaining kinds append to a queue, resume a continuation or offer an event, and then return
 * Unit. Any kind with no case throws.
 */
package unnamed

import android.media.MediaPlayer
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.data.BackupStatus
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity
import com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity
import com.velveza.aidata.plus.components.browser.MusicActivity
import com.velveza.aidata.plus.offline.data.DirectoryInformation
import com.velveza.aidata.plus.task.backup.media.MediaBackupInformationActivity
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity
import com.velveza.aidata.plus.utilities.component.image.VelvezaSubsamplingScaleImageView
import com.velveza.aidata.plus.utilities.media.VideoInformation
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustormonitor.nas.BaseNasStatusActivity
import com.velveza.libraryasustormonitor.nas.NasRebootActivity
import java.io.File
import java.util.ArrayList
import kotlin.NoWhenBranchMatchedException

/**
 * Cases of MultiActionFunction that copy library internals (Compose effects and drag scrolling,
 * collections, Glide's request tracker with its constructor, kotlinx.serialization descriptors,
 * Compose prefetch traversal, event buffers, continuations, CameraX session/event hub) and that no
 * file constructs: moved aside verbatim (stays out of the build).
 */
internal class MultiActionFunctionLibraryCopies(val kind: Int, val state: Any?) {
    /**
     * This constructor fixes the kind at 17 with the tracker as its state, and the token is not
     * kept.
     */
    constructor(tracker: RequestTracker, token: RequestToken) : this(kind=17, state=tracker)

    fun invoke(p1: Any?): Any? {
        val i = kind
        val hiddenVisibility = 8
        val fallback = true
        // This stays null unless the layout, together with its anchor if one exists, could be
        // shifted.
        var nextLayout: ScrollLayout? = null
        // Unit is the result of every kind that acts only for its effect.
        val a = Unit
        val target = state
        when (i) {
            0 -> {val owner = target as EffectHost
                val scope = p1 as EffectScope
                return DisposeAction(3, owner) }
            1 -> { val owner = target as EffectClient
                val scope = p1 as EffectScope
                return DisposeAction(5, owner) }
            2 -> { val dragState = target as DragScrollState
                // The incoming delta is negated. A delta that would move past the start or the end
                // is reduced to zero and nothing is scrolled.
                var delta = (-(p1 as Float)).toFloat()
                if (((delta < 0.0f && !dragState.canScrollBackward()) || (delta > 0.0f && !dragState.canScrollForward()))) {
                    delta = 0.0f
                } else {
                    // Precondition: a drag may begin only with less than half a pixel of scroll
                    // still pending.
                    if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                        Checks.fail("entered drag with non-zero pending scroll")
                    }
                    dragState.isDragging = true
                    dragState.pendingScroll += delta
                    if (Math.abs(dragState.pendingScroll) > 0.5f) {
                        val pending = dragState.pendingScroll
                        // Only whole pixels are shifted. For example, 3.7 pending rounds to 4.
                        val round = Math.round(pending)
                        val shifted = ((dragState.layoutState as androidx.compose.runtime.MutableState<*>).value as ScrollLayout).shiftedBy(round, !dragState.reversed)
                        // The anchor layout must shift too, otherwise the move is dropped.
                        if (shifted != null) {
                            val anchor = dragState.anchorLayout
                            if (anchor != null) {
                                val shiftedAnchor = anchor.shiftedBy(round, true)
                                if (shiftedAnchor != null) {
                                    dragState.anchorLayout = shiftedAnchor
                                    nextLayout = shifted
                                }
                            } else {
                                nextLayout = shifted
                            }
                        }
                        if ((nextLayout != null)) {
                            dragState.applyLayout(nextLayout, dragState.reversed, true)
                            dragState.updateSignal.value = a
                            // The amount reported as scrolled is how far pendingScroll moved
                            // during the apply step.
                            dragState.notifyScrolled(pending - dragState.pendingScroll, nextLayout)
                        } else {
                            val remeasurer = dragState.remeasurer
                            if (remeasurer != null) {
                                remeasurer.remeasure()
                            }
                            dragState.notifyScrolled(pending - dragState.pendingScroll, dragState.currentLayout())
                        }
                    }
                    // Any scroll still pending beyond half a pixel counts as unused. It is taken
                    // off delta and cleared. For example, with p1 = -3.7, delta is 3.7, and if all
                    // 3.7 is still pending the result is zero. If only 0.3 remains, the result is
                    // -3.7.
                    if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                        delta -= dragState.pendingScroll
                        dragState.pendingScroll = 0.0f
                    }
                }
                return -delta }
            10 -> { val values = target as IndexedValues
                return values.valueAt((p1 as Int)) }
            // This clears the tracker's active entry whether or not a throwable is passed in.
            17 -> { val tracker = target as RequestTracker
                val error = p1 as Throwable?
                tracker.setActive(null)
                return a }
            21 -> { val descriptor = target as DescriptorNode
                val index = p1 as Int
                // This builds a label from an element's name and its descriptor's serial name. For
                // example, an element "id" with descriptor "kotlin.Int" gives "id: kotlin.Int".
                return descriptor.elementName(index) + ": " + descriptor.elementDescriptor(index).serialName() }
            // This adds a "type" string element, then a "value" element whose descriptor is named
            // after the base class's simple name, has polymorphic kind and takes no type
            // parameters.
            22 -> { val serializer = target as BaseClassSerializer
                val builder = p1 as DescriptorBuilder
                DescriptorBuilder.element(builder, "type", StringDescriptors.descriptor)
                val s = "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">"
                val kind = SerialKindValues.polymorphicKind
                val typeParameters = arrayOfNulls<DescriptorNode>(0)
                // A blank serial name or a class kind is rejected with IllegalArgumentException
                // before the value element is added.
                if (StringChecks.isBlank(s)) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == SerialKindValues.classKind) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val valueBuilder = DescriptorBuilder(s)
                DescriptorBuilder.element(builder, "value", DescriptorImpl(s, kind, valueBuilder.elementNames.size, ArrayConversions.toList(typeParameters), valueBuilder))
                return a }
            23 -> { val ref = target as ValueRef
                val node = p1 as TraversableNode
                val prefetchNode = node as TraversablePrefetchStateNode
                val prefetchState = prefetchNode.prefetchState
                // The list is created when the first prefetch state is collected, and later nodes
                // append to it.
                var states = ref.value as MutableList<Any?>?
                if (states != null) {
                    states.add(prefetchState)
                } else {
                    states = Lists.mutableOf(prefetchState)
                }
                ref.value = states
                // The subtree is skipped, so prefetch nodes nested under one that was already
                // collected are not gathered.
                return TraversalAction.SkipSubtreeAndContinueTraversal }
            // This appends the argument to the end of the buffer's pending deque.
            24 -> { val buffer = target as EventBuffer
                (buffer.pending as ElementDeque).addLast(p1)
                return a }
            // The continuation is resumed with Unit even when a throwable is passed in.
            25 -> { val continuation: Resumable = target as PendingContinuation
                val error = p1 as Throwable?
                continuation.resumeValue(a)
                return a }
            26 -> { val call = target as PendingCall
                val error = p1 as Throwable?
                call.continuation.resumeValue(a)
                return a }
            // This wraps the newly active camera in a change event and offers it to the session
            // hub's event channel.
            27 -> { val session = target as CameraSession
                val activeCamera = p1 as CameraDevice
                val batteryLevel = session.eventHub
                val event = CameraChangedEvent(activeCamera)
                (batteryLevel.events as EventChannel).offer(event)
                return a }
            // This appends the argument to the end of the hub's pending deque.
            28 -> { val hub = target as CameraEventHub
                (hub.pendingQueue as ElementDeque).addLast(p1)
                return a }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
