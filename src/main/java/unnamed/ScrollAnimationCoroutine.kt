/*
 * Runs a decay animation on one axis of a scroller. The velocity is placed on the scroller's
 * orientation, converted with computeOffset, and animated by DecayAnimation2 on the config's
 * dispatcher. The converted remainder is then written back into clamped.
 */
package unnamed

import kotlinx.coroutines.withContext

class ScrollAnimationCoroutine(
    private val scroller: Node,
    private val clamped: LongBox,
    private val velocity: Long
) : suspend (ScrollStepScope) -> Unit {

    override suspend fun invoke(scope: ScrollStepScope) {
        val initialOffset = clamped.value

        val decaySpec = scroller.config
        val orientation = scroller.orientation

        val velItem =
            if (orientation == Orientation.Horizontal) ResultBox.x(velocity) else ResultBox.y(velocity)
        val initial = scroller.computeOffset(velItem)

        val animationState = ScrollStep(scroller, scope)

        val remaining = withContext(decaySpec.dispatcher) {
            // create the decay animation
            DecayAnimation2(decaySpec, initial).run(animationState)
        }

        val finalElem = scroller.computeOffset(remaining)

        // Only the axis of the orientation is replaced; the other axis keeps its value from before
        // the animation.
        clamped.value = if (scroller.orientation == Orientation.Horizontal) {
            ResultBox.copy(initialOffset, x = finalElem)
        } else {
            ResultBox.copy(initialOffset, y = finalElem)
        }
    }
}
