/*
 * Moves one scroll axis through a nested-scroll chain. dispatchScroll offers each delta first to
 * the nearest attached parent, then to the current consumer, then to the parent again with what is
 * left, and returns the total used. Offsets travel as Longs holding two float bit patterns,
 * horizontal in the high 32 bits and vertical in the low 32 bits. Flings go through scroll, which
 * installs the target's consumer as currentScope so that performScroll dispatches into it.
 */
package unnamed

import android.view.ViewTreeObserver
import androidx.compose.ui.platform.AndroidComposeView
import java.lang.reflect.Method

/**
 * Scroll handling for a single axis: passes scroll deltas through the nested scroll
 * parents and runs flings on the scroll target.
 */
class ScrollMath(
    var scrollTarget: ScrollTarget,
    var overscroll: OverscrollHandler?,
    var flingInterceptor: FlingInterceptor?,
    /** The axis this controller scrolls. */
    var orientation: ScopeHelper,
    /** Flips the scroll direction. */
    var reverseDirection: Boolean,
    var nestedDispatcher: NestedFlingDispatcher,
    val ownerNode: ScrollNode,
    val coroutineScope: ScopeProvider,
) {
    /** True while a fling is running. */
    var isFlinging = false

    /**
     * Passed unchanged to the parent's preScroll and postScroll.
     */
    var scrollSource: Int = 1

    var currentScope: DeltaConsumer = ScrollDefaults.emptyConsumer

    val scopeHolder = CoroutineScopeHolder(this)

    /**
     * Always reads currentScope at call time, so it uses whichever consumer scroll installed last.
     */
    val performScroll: (Long) -> Long = { delta -> dispatchScroll(currentScope, delta, scrollSource) }

    /**
     * Called when scrolling stops; flings with the given velocity, through the overscroll
     * handler when the target can still scroll.
     */
    suspend fun onScrollStopped(initialVelocity: Long, handleNestedScroll: Boolean) {
        // When nested handling is requested and an interceptor exists, no fling is started here.
        if (handleNestedScroll && flingInterceptor != null) {
            return
        }
        // The axis argument is 1 for horizontal and 2 otherwise, matching the axis codes passed to
        // OffsetMath.singleAxis in dispatchScroll.
        val velocity = VelocityValue.withAxis(initialVelocity, 0.0f, 0.0f, if (orientation == ScopeHelper.Horizontal) 1 else 2)
        val performFling: suspend (Long) -> VelocityValue = { available -> fling(available) }

        val overscroll = overscroll
        // The overscroll handler wraps the fling only if the target can still move in some
        // direction; otherwise the fling runs directly.
        if (overscroll != null && (scrollTarget.canScrollForward() || scrollTarget.canScrollBackward())) {
            overscroll.handleFling(velocity, performFling)
        } else {
            performFling(velocity)
        }
    }

    fun dispatchScroll(consumer: DeltaConsumer, delta: Long, source: Int): Long {
        val node = nestedDispatcher.node
        val parent = if (node != null && node.isAttached) {
            NodeTraversal.findParent(node) as NestedScrollNode?
        } else {
            null
        }
        val preConsumed = if (parent != null) parent.preScroll(source, delta) else 0L
        val available = OffsetMath.minus(delta, preConsumed)
        // The delta is narrowed to this axis and flipped if reversed, then turned into a float for
        // the consumer. The consumer's float is packed back and flipped again, so consumed uses
        // the caller's direction.
        val consumed = reverseOffset(toOffset(consumer.consume(toScrollAxisFloat(reverseOffset(if (orientation == ScopeHelper.Horizontal) OffsetMath.singleAxis(1, available) else OffsetMath.singleAxis(2, available))))))
        val scrollNode = ownerNode
        if (scrollNode.isAttached) {
            // Notify the view tree's scroll listeners through the hidden dispatch method
            val viewTreeObserver: ViewTreeObserver = (NodeViews.requireView(scrollNode) as AndroidComposeView).viewTreeObserver
            try {
                // The reflected method is looked up only while nothing is cached and is reused
                // afterwards. Any failure is swallowed so that scrolling goes on.
                if (AndroidComposeView.G1 == null) {
                    val declaredMethod: Method = viewTreeObserver.javaClass
                        .getDeclaredMethod("dispatchOnScrollChanged")
                    declaredMethod.isAccessible = true
                    AndroidComposeView.G1 = declaredMethod
                }
                val method: Method? = AndroidComposeView.G1
                method?.invoke(viewTreeObserver)
            } catch (e: Exception) {
            }
        }
        val remaining = OffsetMath.minus(available, consumed)
        val nestedScrollConnection = nestedDispatcher.node
        val postParent = if (nestedScrollConnection != null && nestedScrollConnection.isAttached) {
            NodeTraversal.findParent(nestedScrollConnection) as NestedScrollNode?
        } else {
            null
        }
        // The parent sees both what this node consumed and what remains of the delta.
        val postConsumed = if (postParent != null) postParent.postScroll(source, consumed, remaining) else 0L
        return OffsetMath.plus(OffsetMath.plus(preConsumed, consumed), postConsumed)
    }

    suspend fun fling(initialVelocity: Long): VelocityValue {
        // Starts as the input velocity, so that value is returned if the block never assigns it.
        var result = initialVelocity
        isFlinging = true
        try {
            scroll(ScrollPriority.Default) {
                result = settle(initialVelocity)
            }
        } finally {
            // Resets the flag even when the fling throws or is cancelled.
            isFlinging = false
        }
        return VelocityValue(result)
    }

    fun reverseIfNeeded(f: Float): Float =
        if (reverseDirection) f * -1 else f

    /**
     * Runs [block] inside a scroll of [scrollTarget] with the given priority.
     */
    suspend fun scroll(
        priority: ScrollPriority,
        block: suspend CoroutineScopeHolder.() -> Unit,
    ) {
        scrollTarget.scroll(priority) {
            currentScope = this
            scopeHolder.block()
        }
    }

    fun reverseOffset(l: Long): Long {
        if (reverseDirection) {
            return OffsetMath.times(-1.0f, l)
        }
        return l
    }

    fun toScrollAxisFloat(l: Long): Float {
        return Float.fromBits(
            (if (orientation == ScopeHelper.Horizontal) l shr 32 else l and 4294967295L).toInt()
        )
    }

    fun toOffset(f: Float): Long {
        // 0.0f has raw bits 0, so 0L is a zero offset on both axes. Example: horizontal 2.0f gives
        // 0x40000000 in the high word and 0 in the low word.
        if (f == 0.0f) {
            return 0L
        }
        if (orientation == ScopeHelper.Horizontal) {
            return f.toRawBits().toLong() shl 32 or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL)
        }
        return 0.0f.toRawBits().toLong() shl 32 or (f.toRawBits().toLong() and 0xFFFFFFFFL)
    }

}
