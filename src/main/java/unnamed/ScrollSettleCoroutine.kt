/*
 * Drives a scroll toward a float target in a loop: each pass either applies the whole remaining
 * distance at once or takes one step of maxStep and animates the rest, then waits briefly for
 * further scroll input. The pending flag is handed to the frame callback and refreshed from
 * awaitMore, and the loop repeats only while a pass ends with it true.
 */
package unnamed

import kotlin.math.sign

class ScrollSettleCoroutine(
    private val target: FloatRef,
    private val animationHolder: RequestHolder,
    private val deltaHolder: RequestHolder,
    private val maxStep: Float,
    private val animator: ScrollAnimator,
    private val stepDivisor: Float,
    private val scrollMath: ScrollMath
) {
    // Moves toward the target in steps of at most maxStep until no more scroll input arrives.
    suspend fun settle(scope: CoroutineScopeHolder) {
        val pending = BoolRef().apply { value = true }
        while (pending.value) {
            pending.value = false
            val remaining = target.value - (((animationHolder.value as AnimatedValue).state as SnapshotMutableState).getValue() as Number).toFloat()
            val immediate = (deltaHolder.value as MouseWheelScrollDelta).shouldApplyImmediately
            // Input flagged as immediate, or a gap smaller than maxStep, is scrolled in a single
            // call, followed by a wait of 50 for more input.
            if (immediate || java.lang.Math.abs(remaining) < maxStep) {
                animator.scrollBy(scope, remaining)
                pending.value = ScrollAnimator.awaitMore(animator, deltaHolder, target, scrollMath, animationHolder, 50L) as Boolean
                continue
            }
            
            val step = remaining.sign * maxStep
            animator.scrollBy(scope, step)
            val current = animationHolder.value as AnimatedValue
            animationHolder.value = StateAndStringUtils.withValue(current, ((current.state as SnapshotMutableState).getValue() as Number).toFloat() + step)
            // Example: target 100, value 0, maxStep 60 and stepDivisor 4 give a step to 60, then a
            // duration of round(40 / 4) = 10, below the cap of 100.
            var duration = NumberUtils.roundToInt(java.lang.Math.abs(target.value - (((animationHolder.value as AnimatedValue).state as SnapshotMutableState).getValue() as Number).toFloat()) / stepDivisor)
            if (duration > 100) duration = 100
            
            val animation = animationHolder.value as AnimatedValue
            val targetValue = target.value
            val lastValue = FloatRef().apply { value = ((animation.state as SnapshotMutableState).getValue() as Number).toFloat() }
            val easing = Easings.standard
            val callback = ScrollLambda(animator, deltaHolder, target, scrollMath, pending, 2)
            FlowUtils.animateTo(animation, targetValue, DurationSpec(duration, easing), FrameHandler(lastValue, animator, scope, callback, 5))
            
            if (!pending.value) {
                // The wait after animating is shortened by the animation's duration, leaving 40 in
                // the example above.
                pending.value = ScrollAnimator.awaitMore(animator, deltaHolder, target, scrollMath, animationHolder, 50L - duration) as Boolean
            }
        }
    }
}
