/*
 * Dispatches each collected value to one of three behaviours in accept, and casts the five
 * constructor fields to a different type in each branch, so a variant must be built with matching
 * arguments or a cast throws. Variants 0 and 2 carry state between calls in the
 * AttributeStateStore's tag (the running job, or the last IntArray), while variant 1 carries it in
 * three Counter objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.flow.internal.ChildCancelledException

/**
 * Collector whose behaviour is chosen by [variant]:
 * 0 restarts a launched transform for every value, 1 keeps press, hover and focus
 * counts on an indication node, 2 forwards the keys whose tracked values changed.
 */
class ChangedKeysCollector(
    @JvmField val ref: Serializable,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val target: Any?,
    @JvmField val variant: Int,
) : CollectedValue<Any?> {

    /**
     * Builds the variant 2 collector: the store goes to ref, the keys to primary, the snapshot to
     * secondary and the downstream collector to target.
     */
    constructor(
        emitter: AttributeStateStore,
        fc: CollectedValue<Any?>,
        keys: Array<String>,
        snapshot: IntArray,
    ) : this(emitter, keys, snapshot, fc, 2)

    /** Collects the subset of the keys whose values differ from the last emitted snapshot. */
    suspend fun emitChangedKeys(value: IntArray) {
        val keys = primary as Array<String>
        val fc = target as CollectedValue<Any?>
        val emitter = ref as AttributeStateStore
        val previous = emitter.tag
        if (previous == null) {
            // First emit: surface every requested key.
            fc.accept(keys.toSet())
        } else {
            val snapshot = secondary as IntArray
            val n = keys.size
            val changed = ArrayList<String>()
            for (c in 0 until n) {
                val newVal = checkNotNull(emitter.tag) as IntArray
                // snapshot[c] is the array position tracked for keys[c], so every entry must be a
                // valid index into both arrays; e.g. keys [a, b], snapshot [3, 0], previous [1, 2,
                // 3, 4] and value [1, 2, 3, 5] yield only a.
                if (newVal[snapshot[c]] != value[snapshot[c]]) {
                    changed.add(keys[c])
                }
            }
            // When no tracked position differs, nothing is emitted; toSet drops duplicate keys.
            if (changed.isNotEmpty()) fc.accept(changed.toSet())
        }
        // Stored only after emitting, so the next call compares against this value; while
        // fc.accept suspends, tag still holds the older array.
        emitter.tag = value
    }

    override suspend fun accept(value: Any?) {
        when (variant) {
            0 -> {
                // Cancel and await the transform started for the previous value.
                val previousJob = (ref as AttributeStateStore).tag as WorkHandle?
                if (previousJob != null) {
                    previousJob.cancel(ChildCancelledException())
                    previousJob.join()
                }
                val store = ref as AttributeStateStore
                val scope = primary as WorkScope
                val block = LatestValueBlock(secondary as LatestTransformFlow, target as CollectedValue<Any?>, value, null)
                // The new job replaces the old one in tag, so the next value cancels and awaits it
                // before starting its own.
                store.tag = CoroutineLaunchers.launchWith(scope, start = LaunchStart.UNDISPATCHED, block = block)
            }
            1 -> {
                val event = value as InteractionEvent
                val focusCount = secondary as Counter
                val hoverCount = primary as Counter
                val pressCount = ref as Counter
                when (event) {
                    is PressStart -> pressCount.count++
                    is PressRelease -> pressCount.count--
                    is PressCancel -> pressCount.count--
                    is HoverEnter -> hoverCount.count++
                    is HoverExit -> hoverCount.count--
                    is FocusGained -> focusCount.count++
                    is FocusLost -> focusCount.count--
                }
                // Counts rather than flags let overlapping interactions nest: two PressStart and
                // one PressRelease leave the count at 1, so pressed stays true.
                val pressed = pressCount.count > 0
                val hovered = hoverCount.count > 0
                val focused = focusCount.count > 0
                val node = target as IndicationNode
                var changed = false
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                if (node.focused != focused) {
                    node.focused = focused
                    changed = true
                }
                // Redraws only when a flag flipped, so a repeated HoverEnter or an event type not
                // listed above causes no invalidation.
                if (changed) {
                    DrawInvalidation.invalidate(node)
                }
            }
            else -> emitChangedKeys(value as IntArray)
        }
    }
}
